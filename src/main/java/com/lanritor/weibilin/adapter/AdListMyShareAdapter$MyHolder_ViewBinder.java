/*
 * Butter Knife entry point for AdListMyShareAdapter.MyHolder: bind hands the holder, finder and
 * source view to a new binding that fills its fields.
 */
package com.lanritor.weibilin.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdListMyShareAdapter$MyHolder_ViewBinder implements ViewBinder<AdListMyShareAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, AdListMyShareAdapter.MyHolder target, Object source) {
    return new AdListMyShareAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
