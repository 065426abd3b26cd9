/*
 * Gives ButterKnife the binding for a TaskImgAdapter.MyHolder, used when NewBaseAdapter binds a
 * holder to a newly inflated row.
 */
package com.lanritor.weibilin.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Connects a TaskImgAdapter holder to its row views; the returned Unbinder clears them.
 */
public final class TaskImgAdapter$MyHolder_ViewBinder implements ViewBinder<TaskImgAdapter.MyHolder> {
  @Override
  public Unbinder bind(Finder finder, TaskImgAdapter.MyHolder target, Object source) {
    // The image view is looked up at once, inside this constructor.
    return new TaskImgAdapter$MyHolder_ViewBinding<>(target, finder, source);
  }
}
