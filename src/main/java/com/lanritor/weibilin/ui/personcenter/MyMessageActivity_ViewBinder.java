/*
 * Used by ButterKnife to bind a MyMessageActivity: it builds a MyMessageActivity_ViewBinding over
 * the given source.
 */
package com.lanritor.weibilin.ui.personcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyMessageActivity_ViewBinder implements ViewBinder<MyMessageActivity> {
  @Override public Unbinder bind(Finder finder, MyMessageActivity target, Object source) {
    return new MyMessageActivity_ViewBinding<>(target, finder, source);
  }
}
