/*
 * Lets Butter Knife bind a `MyExpensesDetailActivity` by creating a
 * `MyExpensesDetailActivity_ViewBinding` for the given target and source.
 */
package com.lanritor.weibilin.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyExpensesDetailActivity_ViewBinder implements ViewBinder<MyExpensesDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, MyExpensesDetailActivity target, Object source) {
    return new MyExpensesDetailActivity_ViewBinding<>(target, finder, source);
  }
}
