/*
 * Creates the ForgetPwdActivity_ViewBinding that connects a ForgetPwdActivity to its views; the
 * returned Unbinder clears them.
 */
package com.lanritor.weibilin.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPwdActivity_ViewBinder implements ViewBinder<ForgetPwdActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetPwdActivity target, Object source) {
    return new ForgetPwdActivity_ViewBinding<>(target, finder, source);
  }
}
