/*
 * Hands ButterKnife a TaskReviewedActivity_ViewBinding, which binds the activity's views from the
 * given source.
 */
package com.lanritor.weibilin.ui.personcenter.mypublish;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskReviewedActivity_ViewBinder implements ViewBinder<TaskReviewedActivity> {
  @Override public Unbinder bind(Finder finder, TaskReviewedActivity target, Object source) {
    return new TaskReviewedActivity_ViewBinding<>(target, finder, source);
  }
}
