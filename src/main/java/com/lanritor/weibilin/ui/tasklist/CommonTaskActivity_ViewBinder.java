/*
 * Creates a CommonTaskActivity_ViewBinding for the target and returns it as the Unbinder that
 * later releases those views.
 */
package com.lanritor.weibilin.ui.tasklist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonTaskActivity_ViewBinder implements ViewBinder<CommonTaskActivity> {
  @Override
  public Unbinder bind(Finder finder, CommonTaskActivity target, Object source) {
    return new CommonTaskActivity_ViewBinding<>(target, finder, source);
  }
}
