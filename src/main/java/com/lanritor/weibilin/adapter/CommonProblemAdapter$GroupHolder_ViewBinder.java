package com.lanritor.weibilin.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Connects a CommonProblemAdapter holder to its row views; the returned Unbinder clears them.
 */
public final class CommonProblemAdapter$GroupHolder_ViewBinder implements ViewBinder<CommonProblemAdapter.GroupHolder> {
  @Override
  public Unbinder bind(Finder finder, CommonProblemAdapter.GroupHolder target, Object source) {
    return new CommonProblemAdapter$GroupHolder_ViewBinding<>(target, finder, source);
  }
}
