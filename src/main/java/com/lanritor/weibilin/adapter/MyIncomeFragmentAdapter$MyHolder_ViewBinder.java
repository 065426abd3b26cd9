/*
 * Butter Knife entry point for the income row holder: bind passes the finder, holder and source to
 * a new MyIncomeFragmentAdapter$MyHolder_ViewBinding and returns it as the Unbinder.
 */
package com.lanritor.weibilin.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyIncomeFragmentAdapter$MyHolder_ViewBinder implements ViewBinder<MyIncomeFragmentAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, MyIncomeFragmentAdapter.MyHolder target, Object source) {
    return new MyIncomeFragmentAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
