/*
 * Lets Butter Knife bind an `IncomeAndExpensesActivity` by creating an
 * `IncomeAndExpensesActivity_ViewBinding` for the given target and source.
 */
package com.lanritor.weibilin.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IncomeAndExpensesActivity_ViewBinder implements ViewBinder<IncomeAndExpensesActivity> {
  @Override
  public Unbinder bind(Finder finder, IncomeAndExpensesActivity target, Object source) {
    return new IncomeAndExpensesActivity_ViewBinding<>(target, finder, source);
  }
}
