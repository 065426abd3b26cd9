/*
 * Returns a new AboutUsActivity_ViewBinding, which binds the given activity's views from source
 * and serves as its Unbinder.
 */
package com.lanritor.weibilin.ui.personcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutUsActivity_ViewBinder implements ViewBinder<com.lanritor.weibilin.ui.personcenter.AboutUsActivity> {
  @Override
  public Unbinder bind(Finder finder, com.lanritor.weibilin.ui.personcenter.AboutUsActivity target, Object source) {
    return new AboutUsActivity_ViewBinding<>(target, finder, source);
  }
}
