/*
 * Creates the binding that wires the views and click handlers of a WithDrawReportActivity, and
 * returns it as the Unbinder.
 */
package com.lanritor.weibilin.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithDrawReportActivity_ViewBinder implements ViewBinder<WithDrawReportActivity> {
  @Override
  public Unbinder bind(Finder finder, WithDrawReportActivity target, Object source) {
    return new WithDrawReportActivity_ViewBinding<>(target, finder, source);
  }
}
