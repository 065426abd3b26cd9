/*
 * Gives ButterKnife the binding for a TradeAdapter.MyHolder, used when NewBaseAdapter binds a
 * holder to a newly inflated row.
 */
package com.lanritor.weibilin.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Connects a TradeAdapter holder to its row views; the returned Unbinder clears them.
 */
public final class TradeAdapter$MyHolder_ViewBinder implements ViewBinder<TradeAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, TradeAdapter.MyHolder target, Object source) {
    // The row's views are looked up at once, inside this constructor.
    return new TradeAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
