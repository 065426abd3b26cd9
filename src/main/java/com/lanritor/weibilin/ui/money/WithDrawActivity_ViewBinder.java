/*
 * Creates the view binding that fills WithDrawActivity's view fields and click listeners from the
 * given source.
 */
package com.lanritor.weibilin.ui.money;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithDrawActivity_ViewBinder implements ViewBinder<WithDrawActivity> {
  @Override
  public Unbinder bind(Finder finder, WithDrawActivity target, Object source) {
    return new WithDrawActivity_ViewBinding<>(target, finder, source);
  }
}
