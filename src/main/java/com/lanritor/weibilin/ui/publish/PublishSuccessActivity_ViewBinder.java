/*
 * Gives ButterKnife the binding for PublishSuccessActivity by creating a
 * PublishSuccessActivity_ViewBinding, whose constructor does all the view lookups.
 */
package com.lanritor.weibilin.ui.publish;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishSuccessActivity_ViewBinder implements ViewBinder<PublishSuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, PublishSuccessActivity target, Object source) {
    return new PublishSuccessActivity_ViewBinding<>(target, finder, source);
  }
}
