/*
 * Supplies Butter Knife's ViewBinder for SetPwdActivity, building a SetPwdActivity_ViewBinding
 * that binds the views at once and is returned as the Unbinder.
 */
package com.lanritor.weibilin.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetPwdActivity_ViewBinder implements ViewBinder<SetPwdActivity> {
  @Override
  public Unbinder bind(Finder finder, SetPwdActivity target, Object source) {
    return new SetPwdActivity_ViewBinding<>(target, finder, source);
  }
}
