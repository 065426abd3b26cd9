/*
 * Butter Knife entry point for MsgCenterActivity: bind creates a MsgCenterActivity_ViewBinding,
 * which looks up the views and serves as the Unbinder.
 */
package com.lanritor.weibilin.ui.personcenter.msgcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final  class MsgCenterActivity_ViewBinder implements ViewBinder<MsgCenterActivity> {
  @Override
  public Unbinder bind(Finder finder, MsgCenterActivity target, Object source) {
    return new MsgCenterActivity_ViewBinding<>(target, finder, source);
  }
}
