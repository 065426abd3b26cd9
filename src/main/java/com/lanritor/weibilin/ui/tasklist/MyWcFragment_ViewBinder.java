/*
 * Binds a MyWcFragment's views by creating a MyWcFragment_ViewBinding for it; the Unbinder it
 * returns undoes that binding.
 */
package com.lanritor.weibilin.ui.tasklist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyWcFragment_ViewBinder implements ViewBinder<MyWcFragment> {
  @Override public Unbinder bind(Finder finder, MyWcFragment target, Object source) {
    return new MyWcFragment_ViewBinding<>(target, finder, source);
  }
}
