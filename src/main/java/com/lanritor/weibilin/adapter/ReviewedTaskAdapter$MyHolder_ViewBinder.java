/*
 * Butter Knife view binder for the reviewed-task row holder: bind returns a
 * ReviewedTaskAdapter$MyHolder_ViewBinding that fills the holder's view fields from source.
 */
package com.lanritor.weibilin.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReviewedTaskAdapter$MyHolder_ViewBinder implements ViewBinder<ReviewedTaskAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, ReviewedTaskAdapter.MyHolder target, Object source) {
    return new ReviewedTaskAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
