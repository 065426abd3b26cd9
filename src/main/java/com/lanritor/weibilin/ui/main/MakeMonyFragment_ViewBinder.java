/*
 * Creates the MakeMonyFragment_ViewBinding for a fragment and source, returning it as the Unbinder
 * that later clears the bindings.
 */
package com.lanritor.weibilin.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MakeMonyFragment_ViewBinder implements ViewBinder<MakeMonyFragment> {
  @Override public Unbinder bind(Finder finder, MakeMonyFragment target, Object source) {
    return new MakeMonyFragment_ViewBinding<>(target, finder, source);
  }
}
