/*
 * Butter Knife entry point for the reviewed-ad row holder: bind creates a
 * MyWeekAdReviewedListAdapter$MyHolder_ViewBinding for the holder and source and returns it as the
 * Unbinder.
 */
package com.lanritor.weibilin.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyWeekAdReviewedListAdapter$MyHolder_ViewBinder implements ViewBinder<MyWeekAdReviewedListAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, MyWeekAdReviewedListAdapter.MyHolder target, Object source) {
    return new MyWeekAdReviewedListAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
