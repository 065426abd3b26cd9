/*
 * Returns a new PublishCommonFragment_ViewBinding for the fragment, finder and source as the
 * Unbinder for the fragment's bound views.
 */
package com.lanritor.weibilin.ui.publish;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishCommonFragment_ViewBinder implements ViewBinder<PublishCommonFragment> {
  @Override
  public Unbinder bind(Finder finder, PublishCommonFragment target, Object source) {
    return new PublishCommonFragment_ViewBinding<>(target, finder, source);
  }
}
