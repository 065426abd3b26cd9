/*
 * Assigns the personal task row holder's ImageView and three TextViews from views found by id in
 * the source, and clears them on unbind. The required lookups throw if any id is missing or has
 * the wrong view type, so all four must exist in the row layout.
 */
package com.lanritor.weibilin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class PersonalTaskAdapter$MyHolder_ViewBinding<T extends PersonalTaskAdapter.MyHolder> implements Unbinder {
  protected T target;

  public PersonalTaskAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDay = finder.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvUploadTime = finder.findRequiredViewAsType(source, R.id.tv_upload_time, "field 'tvUploadTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind may run only once, because it ends by setting target to null, which makes any later
    // call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv = null;
    target.tvUserName = null;
    target.tvDay = null;
    target.tvUploadTime = null;

    this.target = null;
  }
}
