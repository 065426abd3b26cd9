/*
 * Links WithDrawPwd1Activity to its view binding. bind creates a WithDrawPwd1Activity_ViewBinding,
 * which fills the fields and is returned as the Unbinder that clears them.
 */
package com.lanritor.weibilin.ui.personcenter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithDrawPwd1Activity_ViewBinder implements ViewBinder<WithDrawPwd1Activity> {
  @Override
  public Unbinder bind(Finder finder, WithDrawPwd1Activity target, Object source) {
    return new WithDrawPwd1Activity_ViewBinding<>(target, finder, source);
  }
}
