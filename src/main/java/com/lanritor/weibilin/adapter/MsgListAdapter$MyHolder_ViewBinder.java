/*
 * Supplies Butter Knife with the binder for MsgListAdapter's row holder: bind passes the holder,
 * finder and source straight to a new view binding.
 */
package com.lanritor.weibilin.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MsgListAdapter$MyHolder_ViewBinder implements ViewBinder<MsgListAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, MsgListAdapter.MyHolder target, Object source) {
    return new MsgListAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
