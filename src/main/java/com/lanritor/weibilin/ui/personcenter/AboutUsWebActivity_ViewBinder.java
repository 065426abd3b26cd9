/*
 * Returns a new AboutUsWebActivity_ViewBinding for the given activity, which later acts as its
 * Unbinder.
 */
package com.lanritor.weibilin.ui.personcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutUsWebActivity_ViewBinder implements ViewBinder<com.lanritor.weibilin.ui.personcenter.AboutUsWebActivity> {
  @Override
  public Unbinder bind(Finder finder, com.lanritor.weibilin.ui.personcenter.AboutUsWebActivity target, Object source) {
    return new AboutUsWebActivity_ViewBinding<>(target, finder, source);
  }
}
