/*
 * Binds one MyFansIconAdapter.MyHolder to its cell: the constructor stores iv_fans_icon in
 * ivFansIcon, and unbind clears it and the held target.
 */
package com.lanritor.weibilin.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.customview.CircleImageView;

/**
 * Fills the MyFansIconAdapter holder's icon view from its cell, and clears it on unbind.
 */
public class MyFansIconAdapter$MyHolder_ViewBinding<T extends MyFansIconAdapter.MyHolder> implements Unbinder {
  protected T target;

  public MyFansIconAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the cell lacks a CircleImageView with id iv_fans_icon.
    target.ivFansIcon = finder.findRequiredViewAsType(source, R.id.iv_fans_icon, "field 'ivFansIcon'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFansIcon = null;

    this.target = null;
  }
}
