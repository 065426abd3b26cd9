/*
 * Hands ButterKnife a RechargeListActivity_ViewBinding for the given activity and view source; the
 * returned Unbinder releases those bindings.
 */
package com.lanritor.weibilin.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeListActivity_ViewBinder implements ViewBinder<RechargeListActivity> {
  @Override
  public Unbinder bind(Finder finder, RechargeListActivity target, Object source) {
    return new RechargeListActivity_ViewBinding<>(target, finder, source);
  }
}
