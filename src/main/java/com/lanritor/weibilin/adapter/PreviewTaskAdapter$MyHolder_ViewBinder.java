/*
 * Gives ButterKnife the binding for a PreviewTaskAdapter.MyHolder, used when NewBaseAdapter binds
 * a holder to a newly inflated cell.
 */
package com.lanritor.weibilin.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Connects a PreviewTaskAdapter holder to its row views; the returned Unbinder clears them.
 */
public final class PreviewTaskAdapter$MyHolder_ViewBinder implements ViewBinder<PreviewTaskAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, PreviewTaskAdapter.MyHolder target, Object source) {
    // The image view is looked up at once, inside this constructor.
    return new PreviewTaskAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
