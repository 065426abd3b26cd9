/*
 * Hands the activity, finder and source to a new PublishAdActivity_ViewBinding and returns it as
 * the Unbinder for the activity's bound views.
 */
package com.lanritor.weibilin.ui.publish;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishAdActivity_ViewBinder implements ViewBinder<PublishAdActivity> {
  @Override
  public Unbinder bind(Finder finder, PublishAdActivity target, Object source) {
    return new PublishAdActivity_ViewBinding<>(target, finder, source);
  }
}
