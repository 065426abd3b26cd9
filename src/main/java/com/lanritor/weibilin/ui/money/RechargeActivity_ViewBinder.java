package com.lanritor.weibilin.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point for view binding: given a finder and a RechargeActivity, it returns a
 * RechargeActivity_ViewBinding that fills the activity's views and clears them on unbind.
 */
public final class RechargeActivity_ViewBinder implements ViewBinder<RechargeActivity> {
  @Override
  public Unbinder bind(final Finder finder, final RechargeActivity target, Object source) {
    return new RechargeActivity_ViewBinding<>(target, finder, source);
  }
}
