/*
 * Creates a PublishCommonActivity_ViewBinding, which binds the activity's views and click
 * listeners, and returns it so unbind can clear them.
 */
package com.lanritor.weibilin.ui.publish;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishCommonActivity_ViewBinder implements ViewBinder<PublishCommonActivity> {
  @Override
  public Unbinder bind(Finder finder, PublishCommonActivity target, Object source) {
    return new PublishCommonActivity_ViewBinding<>(target, finder, source);
  }
}
