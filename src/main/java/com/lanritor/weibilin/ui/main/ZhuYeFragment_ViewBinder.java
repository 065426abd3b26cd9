/*
 * Lets ButterKnife bind a ZhuYeFragment by returning a new ZhuYeFragment_ViewBinding built from
 * the target, finder and source.
 */
package com.lanritor.weibilin.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhuYeFragment_ViewBinder implements ViewBinder<ZhuYeFragment> {
  @Override public Unbinder bind(Finder finder, ZhuYeFragment target, Object source) {
    return new ZhuYeFragment_ViewBinding<>(target, finder, source);
  }
}
