/*
 * Creates the AdHostActivity_ViewBinding that looks up AdHostActivity's views and attaches its
 * click handlers for the given source.
 */
package com.lanritor.weibilin.ui.concern;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdHostActivity_ViewBinder implements ViewBinder<AdHostActivity> {
  @Override public Unbinder bind(Finder finder, AdHostActivity target, Object source) {
    return new AdHostActivity_ViewBinding<>(target, finder, source);
  }
}
