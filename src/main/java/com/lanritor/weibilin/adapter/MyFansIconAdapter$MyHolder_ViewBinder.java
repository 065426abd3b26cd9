/*
 * Gives ButterKnife the binding for a MyFansIconAdapter.MyHolder, used when NewBaseAdapter binds a
 * holder to a newly inflated cell.
 */
package com.lanritor.weibilin.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Connects a MyFansIconAdapter holder to its row views; the returned Unbinder clears them.
 */
public final class MyFansIconAdapter$MyHolder_ViewBinder implements ViewBinder<MyFansIconAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, MyFansIconAdapter.MyHolder target, Object source) {
    // The icon view is looked up at once, inside this constructor.
    return new MyFansIconAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
