/*
 * Fills a MyEndingAdAdapter row holder's image and five text fields from the item_ending_ad layout
 * by id. It nulls all six on unbind, which may run only once because the target is dropped at its
 * end. Each lookup names the field it serves, so a missing or mistyped view fails during binding
 * with that field named.
 */
package com.lanritor.weibilin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class MyEndingAdAdapter$MyHolder_ViewBinding<T extends MyEndingAdAdapter.MyHolder> implements Unbinder {
  protected T target;

  public MyEndingAdAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivAd = finder.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.tvAdTitle = finder.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tvAdTitle'", TextView.class);
    target.tvRealNum = finder.findRequiredViewAsType(source, R.id.tv_real_num, "field 'tvRealNum'", TextView.class);
    target.tvNeedNum = finder.findRequiredViewAsType(source, R.id.tv_need_num, "field 'tvNeedNum'", TextView.class);
    target.tvDanwei = finder.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanwei'", TextView.class);
    // tvEdit is bound as a TextView because the holder attaches its edit click handler to it.
    target.tvEdit = finder.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAd = null;
    target.tvAdTitle = null;
    target.tvRealNum = null;
    target.tvNeedNum = null;
    target.tvDanwei = null;
    target.tvEdit = null;

    this.target = null;
  }
}
