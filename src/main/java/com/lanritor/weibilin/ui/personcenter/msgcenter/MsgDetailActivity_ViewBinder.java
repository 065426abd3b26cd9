/*
 * Butter Knife entry point for MsgDetailActivity: bind creates a MsgDetailActivity_ViewBinding and
 * returns it as the Unbinder.
 */
package com.lanritor.weibilin.ui.personcenter.msgcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final  class MsgDetailActivity_ViewBinder implements ViewBinder<MsgDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, MsgDetailActivity target, Object source) {
    return new MsgDetailActivity_ViewBinding<>(target, finder, source);
  }
}
