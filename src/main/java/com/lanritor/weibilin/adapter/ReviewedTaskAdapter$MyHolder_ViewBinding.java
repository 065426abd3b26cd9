/*
 * Fills a ReviewedTaskAdapter.MyHolder's view fields from a row layout, and later clears them. The
 * constructor looks up every id through the Finder at once. unbind drops each reference and the
 * stored target, so an instance binds only once.
 */
package com.lanritor.weibilin.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class ReviewedTaskAdapter$MyHolder_ViewBinding<T extends ReviewedTaskAdapter.MyHolder> implements Unbinder {
  protected T target;

  public ReviewedTaskAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // from source or the view has another type, so the layout must contain all eleven ids.
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.flag1 = finder.findRequiredViewAsType(source, R.id.flag1, "field 'flag1'", CheckBox.class);
    target.flag2 = finder.findRequiredViewAsType(source, R.id.flag2, "field 'flag2'", CheckBox.class);
    target.flag3 = finder.findRequiredViewAsType(source, R.id.flag3, "field 'flag3'", CheckBox.class);
    target.flag4 = finder.findRequiredViewAsType(source, R.id.flag4, "field 'flag4'", CheckBox.class);
    target.flag5 = finder.findRequiredViewAsType(source, R.id.flag5, "field 'flag5'", CheckBox.class);
    target.flag6 = finder.findRequiredViewAsType(source, R.id.flag6, "field 'flag6'", CheckBox.class);
    target.flag7 = finder.findRequiredViewAsType(source, R.id.flag7, "field 'flag7'", CheckBox.class);
    target.layoutProgress = finder.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", RelativeLayout.class);
    // The cb_dongjie id is bound as a plain TextView, so the layout may use any TextView subclass
    // there.
    target.tvDongjie = finder.findRequiredViewAsType(source, R.id.cb_dongjie, "field 'tvDongjie'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvName = null;
    target.flag1 = null;
    target.flag2 = null;
    target.flag3 = null;
    target.flag4 = null;
    target.flag5 = null;
    target.flag6 = null;
    target.flag7 = null;
    target.layoutProgress = null;
    target.tvDongjie = null;

    this.target = null;
  }
}
