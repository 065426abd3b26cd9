package com.lanritor.weibilin.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Connects a CommonProblemAdapter holder to its row views; the returned Unbinder clears them.
 */
public final class CommonProblemAdapter$ChildHolder_ViewBinder implements ViewBinder<CommonProblemAdapter.ChildHolder> {
  @Override
  public Unbinder bind(Finder finder, CommonProblemAdapter.ChildHolder target, Object source) {
    return new CommonProblemAdapter$ChildHolder_ViewBinding<>(target, finder, source);
  }
}
