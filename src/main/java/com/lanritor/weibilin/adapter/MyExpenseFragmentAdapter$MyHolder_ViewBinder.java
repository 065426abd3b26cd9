/*
 * Supplies Butter Knife with the binder for MyExpenseFragmentAdapter's row holder: bind passes the
 * holder, finder and source to a new view binding.
 */
package com.lanritor.weibilin.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyExpenseFragmentAdapter$MyHolder_ViewBinder implements ViewBinder<MyExpenseFragmentAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, MyExpenseFragmentAdapter.MyHolder target, Object source) {
    return new MyExpenseFragmentAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
