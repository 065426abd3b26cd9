/*
 * Supplies Butter Knife with the binder for MyArticalAdapter's row holder: bind passes the holder,
 * finder and source to a new view binding.
 */
package com.lanritor.weibilin.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyArticalAdapter$MyHolder_ViewBinder implements ViewBinder<MyArticalAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, MyArticalAdapter.MyHolder target, Object source) {
    return new MyArticalAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
