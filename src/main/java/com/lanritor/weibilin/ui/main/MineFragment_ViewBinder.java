/*
 * Creates a MineFragment_ViewBinding for the given fragment and source, returning it as the
 * Unbinder that later releases the binding.
 */
package com.lanritor.weibilin.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineFragment_ViewBinder implements ViewBinder<MineFragment> {
  @Override public Unbinder bind(Finder finder, MineFragment target, Object source) {
    return new MineFragment_ViewBinding<>(target, finder, source);
  }
}
