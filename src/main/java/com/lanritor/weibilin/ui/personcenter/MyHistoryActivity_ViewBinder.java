/*
 * Builds a MyHistoryActivity_ViewBinding for a target and source and returns it as the Unbinder
 * that later clears those bindings.
 */
package com.lanritor.weibilin.ui.personcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyHistoryActivity_ViewBinder implements ViewBinder<MyHistoryActivity> {
  @Override
  public Unbinder bind(Finder finder, MyHistoryActivity target, Object source) {
    return new MyHistoryActivity_ViewBinding<>(target, finder, source);
  }
}
