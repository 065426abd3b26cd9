package com.lanritor.weibilin.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point for view binding: given a finder and a MyIncomeFragment, it returns a
 * MyIncomeFragment_ViewBinding that fills the fragment's views and can later clear them.
 */
public final class MyIncomeFragment_ViewBinder implements ViewBinder<MyIncomeFragment> {
  @Override
  public Unbinder bind(final Finder finder, final MyIncomeFragment target, Object source) {
    return new MyIncomeFragment_ViewBinding<>(target, finder, source);
  }
}
