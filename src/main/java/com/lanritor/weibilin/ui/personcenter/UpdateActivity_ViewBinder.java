/*
 * Butter Knife entry point for UpdateActivity: bind creates an UpdateActivity_ViewBinding, which
 * looks up the views and is returned as the Unbinder.
 */
package com.lanritor.weibilin.ui.personcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final  class UpdateActivity_ViewBinder implements ViewBinder<UpdateActivity> {
  @Override
  public Unbinder bind(Finder finder, UpdateActivity target, Object source) {
    return new UpdateActivity_ViewBinding<>(target, finder, source);
  }
}
