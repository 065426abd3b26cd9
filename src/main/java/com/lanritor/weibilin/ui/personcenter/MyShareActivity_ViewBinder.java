/*
 * Used by ButterKnife to bind a MyShareActivity by building a MyShareActivity_ViewBinding over the
 * source.
 */
package com.lanritor.weibilin.ui.personcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyShareActivity_ViewBinder implements ViewBinder<MyShareActivity> {
  @Override public Unbinder bind(Finder finder, MyShareActivity target, Object source) {
    return new MyShareActivity_ViewBinding<>(target, finder, source);
  }
}
