/*
 * Binds one PreviewTaskAdapter.MyHolder to its cell: the constructor stores iv_preview_img in
 * ivPreviewImg, and unbind clears it and the held target.
 */
package com.lanritor.weibilin.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

/**
 * Fills the PreviewTaskAdapter holder's image view from its cell, and clears it on unbind.
 */
public class PreviewTaskAdapter$MyHolder_ViewBinding<T extends PreviewTaskAdapter.MyHolder> implements Unbinder {
  protected T target;

  public PreviewTaskAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the cell lacks an ImageView with id iv_preview_img.
    target.ivPreviewImg = finder.findRequiredViewAsType(source, R.id.iv_preview_img, "field 'ivPreviewImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPreviewImg = null;

    this.target = null;
  }
}
