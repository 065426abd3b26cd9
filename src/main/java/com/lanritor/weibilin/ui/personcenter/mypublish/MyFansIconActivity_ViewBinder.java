/*
 * Butter Knife binder that builds a MyFansIconActivity_ViewBinding for the given activity and
 * source and returns it as the Unbinder.
 */
package com.lanritor.weibilin.ui.personcenter.mypublish;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFansIconActivity_ViewBinder implements ViewBinder<MyFansIconActivity> {
  @Override
  public Unbinder bind(Finder finder, MyFansIconActivity target, Object source) {
    return new MyFansIconActivity_ViewBinding<>(target, finder, source);
  }
}
