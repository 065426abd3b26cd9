/*
 * Butter Knife entry point for the recharge row holder: bind wraps the holder and source in a new
 * RechargeListAdapter$MyHolder_ViewBinding and returns it.
 */
package com.lanritor.weibilin.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeListAdapter$MyHolder_ViewBinder implements ViewBinder<RechargeListAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, RechargeListAdapter.MyHolder target, Object source) {
    return new RechargeListAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
