/*
 * ButterKnife entry point for ChangePwdActivity: each bind call returns a fresh
 * ChangePwdActivity_ViewBinding, which is the Unbinder to release later.
 */
package com.lanritor.weibilin.ui.personcenter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePwdActivity_ViewBinder implements ViewBinder<ChangePwdActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePwdActivity target, Object source) {
    return new ChangePwdActivity_ViewBinding<>(target, finder, source);
  }
}
