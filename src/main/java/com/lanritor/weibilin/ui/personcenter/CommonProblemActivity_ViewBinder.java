/*
 * Returns a new CommonProblemActivity_ViewBinding, which binds the given activity's views from
 * source and acts as its Unbinder.
 */
package com.lanritor.weibilin.ui.personcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonProblemActivity_ViewBinder implements ViewBinder<com.lanritor.weibilin.ui.personcenter.CommonProblemActivity> {
  @Override
  public Unbinder bind(Finder finder, com.lanritor.weibilin.ui.personcenter.CommonProblemActivity target, Object source) {
    return new CommonProblemActivity_ViewBinding<>(target, finder, source);
  }
}
