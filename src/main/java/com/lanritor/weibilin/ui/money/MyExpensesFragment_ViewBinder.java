/*
 * Creates a MyExpensesFragment_ViewBinding for the given fragment and view source, and returns it
 * as the Unbinder that later releases those views.
 */
package com.lanritor.weibilin.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyExpensesFragment_ViewBinder implements ViewBinder<MyExpensesFragment> {
  @Override
  public Unbinder bind(Finder finder, MyExpensesFragment target, Object source) {
    return new MyExpensesFragment_ViewBinding<>(target, finder, source);
  }
}
