/*
 * Butter Knife entry point that binds a PriviewActivity by creating a PriviewActivity_ViewBinding,
 * which also serves as its Unbinder.
 */
package com.lanritor.weibilin.ui.publish;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PriviewActivity_ViewBinder implements ViewBinder<PriviewActivity> {
  @Override
  public Unbinder bind(Finder finder, PriviewActivity target, Object source) {
    return new PriviewActivity_ViewBinding<>(target, finder, source);
  }
}
