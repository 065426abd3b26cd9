/*
 * Butter Knife entry point for AdListAdapter.MyHolder: bind passes the holder, finder and source
 * view to a new binding that fills the holder's fields.
 */
package com.lanritor.weibilin.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdListAdapter$MyHolder_ViewBinder implements ViewBinder<AdListAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, AdListAdapter.MyHolder target, Object source) {
    return new AdListAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
