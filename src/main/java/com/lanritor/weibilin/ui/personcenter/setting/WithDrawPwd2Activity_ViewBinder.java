/*
 * Links WithDrawPwd2Activity to its view binding. bind creates a WithDrawPwd2Activity_ViewBinding,
 * which fills the activity's fields and is returned as the Unbinder that clears them.
 */
package com.lanritor.weibilin.ui.personcenter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithDrawPwd2Activity_ViewBinder implements ViewBinder<WithDrawPwd2Activity> {
  @Override
  public Unbinder bind(Finder finder, WithDrawPwd2Activity target, Object source) {
    return new WithDrawPwd2Activity_ViewBinding<>(target, finder, source);
  }
}
