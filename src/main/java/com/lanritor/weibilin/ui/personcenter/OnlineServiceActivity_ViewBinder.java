/*
 * Used by ButterKnife to bind an OnlineServiceActivity: it builds an
 * OnlineServiceActivity_ViewBinding over the given source.
 */
package com.lanritor.weibilin.ui.personcenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnlineServiceActivity_ViewBinder implements ViewBinder<OnlineServiceActivity> {
  @Override public Unbinder bind(Finder finder, OnlineServiceActivity target, Object source) {
    return new OnlineServiceActivity_ViewBinding<>(target, finder, source);
  }
}
