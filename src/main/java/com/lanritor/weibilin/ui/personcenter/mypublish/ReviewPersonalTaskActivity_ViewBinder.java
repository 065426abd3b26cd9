/*
 * Butter Knife binder whose bind method creates a ReviewPersonalTaskActivity_ViewBinding, which
 * finds the activity's views and wires up its click handlers.
 */
package com.lanritor.weibilin.ui.personcenter.mypublish;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

//Generated code from Butter Knife. Do not modify!
public final class ReviewPersonalTaskActivity_ViewBinder implements ViewBinder<ReviewPersonalTaskActivity> {
  @Override
  public Unbinder bind(Finder finder, ReviewPersonalTaskActivity target, Object source) {
    return new ReviewPersonalTaskActivity_ViewBinding<>(target, finder, source);
  }
}
