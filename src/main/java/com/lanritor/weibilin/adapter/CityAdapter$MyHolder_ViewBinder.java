/*
 * Gives ButterKnife the binding for a CityAdapter.MyHolder, used when NewBaseAdapter binds a
 * holder to a newly inflated row.
 */
package com.lanritor.weibilin.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Connects a CityAdapter holder to its row views; the returned Unbinder clears them.
 */
public final class CityAdapter$MyHolder_ViewBinder implements ViewBinder<CityAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, CityAdapter.MyHolder target, Object source) {
    // The row's views are looked up at once, inside this constructor.
    return new CityAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
