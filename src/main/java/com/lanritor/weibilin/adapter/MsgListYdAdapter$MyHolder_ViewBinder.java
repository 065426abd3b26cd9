/*
 * Supplies Butter Knife with the binder for MsgListYdAdapter's row holder: bind passes the holder,
 * finder and source to a new view binding.
 */
package com.lanritor.weibilin.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MsgListYdAdapter$MyHolder_ViewBinder implements ViewBinder<MsgListYdAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, MsgListYdAdapter.MyHolder target, Object source) {
    return new MsgListYdAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
