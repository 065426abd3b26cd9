/*
 * Binds one TaskImgAdapter.MyHolder to its row: the constructor stores iv_task_img in ivTaskImg,
 * and unbind clears it and the held target.
 */
package com.lanritor.weibilin.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

/**
 * Fills the TaskImgAdapter holder's image view from its row, and clears it on unbind.
 */
public class TaskImgAdapter$MyHolder_ViewBinding<T extends TaskImgAdapter.MyHolder> implements Unbinder {
  protected T target;

  public TaskImgAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the row lacks an ImageView with id iv_task_img.
    target.ivTaskImg = finder.findRequiredViewAsType(source, R.id.iv_task_img, "field 'ivTaskImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTaskImg = null;

    this.target = null;
  }
}
