/*
 * Creates the MainActivity_ViewBinding that fills the activity's tab and container fields, and
 * returns it as the Unbinder that clears them.
 */
package com.lanritor.weibilin.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
