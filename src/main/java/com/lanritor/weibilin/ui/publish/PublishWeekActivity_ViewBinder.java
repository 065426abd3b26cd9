/*
 * Gives ButterKnife the binding for PublishWeekActivity by creating a
 * PublishWeekActivity_ViewBinding, whose constructor does all the lookups.
 */
package com.lanritor.weibilin.ui.publish;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishWeekActivity_ViewBinder implements ViewBinder<PublishWeekActivity> {
  @Override
  public Unbinder bind(Finder finder, PublishWeekActivity target, Object source) {
    return new PublishWeekActivity_ViewBinding<>(target, finder, source);
  }
}
