/*
 * Butter Knife view binder for StarAdapter's row holder: bind returns a
 * StarAdapter$MyHolder_ViewBinding that sets up the holder's views and click handling.
 */
package com.lanritor.weibilin.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StarAdapter$MyHolder_ViewBinder implements ViewBinder<StarAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, StarAdapter.MyHolder target, Object source) {
    return new StarAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
