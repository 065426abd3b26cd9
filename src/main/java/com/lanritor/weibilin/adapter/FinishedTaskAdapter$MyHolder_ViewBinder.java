/*
 * Butter Knife entry point for FinishedTaskAdapter.MyHolder: bind hands the holder, finder and
 * source view to a new binding that fills its fields.
 */
package com.lanritor.weibilin.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FinishedTaskAdapter$MyHolder_ViewBinder implements ViewBinder<FinishedTaskAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, FinishedTaskAdapter.MyHolder target, Object source) {
    return new FinishedTaskAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
