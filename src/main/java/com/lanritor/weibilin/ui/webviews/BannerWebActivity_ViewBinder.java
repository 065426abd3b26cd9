/*
 * Creates a BannerWebActivity_ViewBinding for the target and returns it as the Unbinder the caller
 * later releases.
 */
package com.lanritor.weibilin.ui.webviews;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BannerWebActivity_ViewBinder implements ViewBinder<BannerWebActivity> {
  @Override
  public Unbinder bind(Finder finder, BannerWebActivity target, Object source) {
    return new BannerWebActivity_ViewBinding<>(target, finder, source);
  }
}
