/*
 * Links PcEditUrlActivity to its binding: bind builds a PcEditUrlActivity_ViewBinding over source
 * and returns it as the Unbinder.
 */
package com.lanritor.weibilin.ui.publish;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PcEditUrlActivity_ViewBinder implements ViewBinder<PcEditUrlActivity> {
  @Override
  public Unbinder bind(Finder finder, PcEditUrlActivity target, Object source) {
    return new PcEditUrlActivity_ViewBinding<>(target, finder, source);
  }
}
