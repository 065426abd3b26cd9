/*
 * ButterKnife entry point for PhoneNumActivity: bind just builds a PhoneNumActivity_ViewBinding
 * that performs the lookups and listener wiring.
 */
package com.lanritor.weibilin.ui.personcenter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneNumActivity_ViewBinder implements ViewBinder<PhoneNumActivity> {
  @Override
  public Unbinder bind(Finder finder, PhoneNumActivity target, Object source) {
    return new PhoneNumActivity_ViewBinding<>(target, finder, source);
  }
}
