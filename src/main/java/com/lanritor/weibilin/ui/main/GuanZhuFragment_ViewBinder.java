/*
 * Creates the GuanZhuFragment_ViewBinding that fills the fragment's view fields from source, and
 * returns it as the Unbinder that later clears them.
 */
package com.lanritor.weibilin.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuanZhuFragment_ViewBinder implements ViewBinder<GuanZhuFragment> {
  @Override
  public Unbinder bind(Finder finder, GuanZhuFragment target, Object source) {
    return new GuanZhuFragment_ViewBinding<>(target, finder, source);
  }
}
