/*
 * Binds a MyTaskActivity's views by creating a MyTaskActivity_ViewBinding for it; the Unbinder it
 * returns undoes that binding.
 */
package com.lanritor.weibilin.ui.tasklist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyTaskActivity_ViewBinder implements ViewBinder<MyTaskActivity> {
  @Override public Unbinder bind(Finder finder, MyTaskActivity target, Object source) {
    return new MyTaskActivity_ViewBinding<>(target, finder, source);
  }
}
