/*
 * Supplies Butter Knife's ViewBinder for RegisterActivity, building a RegisterActivity_ViewBinding
 * that binds the views at once and is returned as the Unbinder.
 */
package com.lanritor.weibilin.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterActivity_ViewBinder implements ViewBinder<RegisterActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterActivity target, Object source) {
    return new RegisterActivity_ViewBinding<>(target, finder, source);
  }
}
