/*
 * Butter Knife binder that returns a new CompleteMsgActivity_ViewBinding for the given activity,
 * finder and source.
 */
package com.lanritor.weibilin.ui.personcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompleteMsgActivity_ViewBinder implements ViewBinder<CompleteMsgActivity> {
  @Override
  public Unbinder bind(Finder finder, CompleteMsgActivity target, Object source) {
    return new CompleteMsgActivity_ViewBinding<>(target, finder, source);
  }
}
