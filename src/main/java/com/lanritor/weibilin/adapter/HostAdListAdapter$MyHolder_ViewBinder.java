/*
 * Butter Knife entry point for HostAdListAdapter.MyHolder: bind hands the holder, finder and
 * source view to a new binding that fills its fields.
 */
package com.lanritor.weibilin.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HostAdListAdapter$MyHolder_ViewBinder implements ViewBinder<HostAdListAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, HostAdListAdapter.MyHolder target, Object source) {
    return new HostAdListAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
