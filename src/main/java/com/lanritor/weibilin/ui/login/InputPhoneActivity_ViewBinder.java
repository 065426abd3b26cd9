/*
 * Creates the InputPhoneActivity_ViewBinding that attaches an InputPhoneActivity to its views and
 * returns it as the Unbinder that detaches them.
 */
package com.lanritor.weibilin.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InputPhoneActivity_ViewBinder implements ViewBinder<InputPhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, InputPhoneActivity target, Object source) {
    return new InputPhoneActivity_ViewBinding<>(target, finder, source);
  }
}
