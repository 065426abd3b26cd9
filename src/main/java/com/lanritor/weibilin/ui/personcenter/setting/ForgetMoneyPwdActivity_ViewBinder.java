/*
 * ButterKnife's factory for this activity: bind returns a new ForgetMoneyPwdActivity_ViewBinding,
 * which does the view lookups and acts as the Unbinder.
 */
package com.lanritor.weibilin.ui.personcenter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetMoneyPwdActivity_ViewBinder implements ViewBinder<ForgetMoneyPwdActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetMoneyPwdActivity target, Object source) {
    return new ForgetMoneyPwdActivity_ViewBinding<>(target, finder, source);
  }
}
