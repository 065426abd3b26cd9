/*
 * ButterKnife entry point for PayPwdActivity: bind only constructs a PayPwdActivity_ViewBinding,
 * which does all lookups and click wiring.
 */
package com.lanritor.weibilin.ui.personcenter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayPwdActivity_ViewBinder implements ViewBinder<PayPwdActivity> {
  @Override
  public Unbinder bind(Finder finder, PayPwdActivity target, Object source) {
    return new PayPwdActivity_ViewBinding<>(target, finder, source);
  }
}
