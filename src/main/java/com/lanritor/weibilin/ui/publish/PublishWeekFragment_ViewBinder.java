/*
 * Hands ButterKnife a PublishWeekFragment_ViewBinding built from the target, the finder and the
 * source it receives.
 */
package com.lanritor.weibilin.ui.publish;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishWeekFragment_ViewBinder implements ViewBinder<PublishWeekFragment> {
  @Override public Unbinder bind(Finder finder, PublishWeekFragment target, Object source) {
    return new PublishWeekFragment_ViewBinding<>(target, finder, source);
  }
}
