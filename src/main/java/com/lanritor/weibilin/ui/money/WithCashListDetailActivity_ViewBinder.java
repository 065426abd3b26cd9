/*
 * Hands ButterKnife a WithCashListDetailActivity_ViewBinding for the given activity and source;
 * its Unbinder later releases those view bindings.
 */
package com.lanritor.weibilin.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithCashListDetailActivity_ViewBinder implements ViewBinder<WithCashListDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, WithCashListDetailActivity target, Object source) {
    return new WithCashListDetailActivity_ViewBinding<>(target, finder, source);
  }
}
