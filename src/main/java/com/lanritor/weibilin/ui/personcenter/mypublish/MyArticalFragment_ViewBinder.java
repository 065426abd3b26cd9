/*
 * Butter Knife binder that builds a MyArticalFragment_ViewBinding for the given fragment and
 * source and returns it as the Unbinder.
 */
package com.lanritor.weibilin.ui.personcenter.mypublish;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyArticalFragment_ViewBinder implements ViewBinder<MyArticalFragment> {
  @Override
  public Unbinder bind(Finder finder, MyArticalFragment target, Object source) {
    return new MyArticalFragment_ViewBinding<>(target, finder, source);
  }
}
