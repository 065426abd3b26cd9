/*
 * Supplies Butter Knife with the binder for MyEndingAdAdapter's row holder: bind passes the
 * holder, finder and source to a new view binding.
 */
package com.lanritor.weibilin.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyEndingAdAdapter$MyHolder_ViewBinder implements ViewBinder<MyEndingAdAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, MyEndingAdAdapter.MyHolder target, Object source) {
    return new MyEndingAdAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
