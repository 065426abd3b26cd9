/*
 * Hands ButterKnife a ReviewedTaskFragment_ViewBinding, which binds the fragment's views from the
 * given source.
 */
package com.lanritor.weibilin.ui.personcenter.mypublish;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReviewedTaskFragment_ViewBinder implements ViewBinder<ReviewedTaskFragment> {
  @Override public Unbinder bind(Finder finder, ReviewedTaskFragment target, Object source) {
    return new ReviewedTaskFragment_ViewBinding<>(target, finder, source);
  }
}
