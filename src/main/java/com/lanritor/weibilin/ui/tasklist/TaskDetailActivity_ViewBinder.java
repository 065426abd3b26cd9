/*
 * Binds a TaskDetailActivity's views by building a TaskDetailActivity_ViewBinding for the target
 * and source; the returned Unbinder reverses the binding.
 */
package com.lanritor.weibilin.ui.tasklist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskDetailActivity_ViewBinder implements ViewBinder<TaskDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, TaskDetailActivity target, Object source) {
    return new TaskDetailActivity_ViewBinding<>(target, finder, source);
  }
}
