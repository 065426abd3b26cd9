/*
 * Creates a MyInComeDetailActivity_ViewBinding for the given activity and view source, and returns
 * it as the Unbinder that releases those views.
 */
package com.lanritor.weibilin.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyInComeDetailActivity_ViewBinder implements ViewBinder<MyInComeDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, MyInComeDetailActivity target, Object source) {
    return new MyInComeDetailActivity_ViewBinding<>(target, finder, source);
  }
}
