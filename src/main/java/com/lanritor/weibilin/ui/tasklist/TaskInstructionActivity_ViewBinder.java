/*
 * Binds a TaskInstructionActivity's views by creating a TaskInstructionActivity_ViewBinding for
 * it; the returned Unbinder undoes the binding.
 */
package com.lanritor.weibilin.ui.tasklist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskInstructionActivity_ViewBinder implements ViewBinder<TaskInstructionActivity> {
  @Override
  public Unbinder bind(Finder finder, TaskInstructionActivity target, Object source) {
    return new TaskInstructionActivity_ViewBinding<>(target, finder, source);
  }
}
