/*
 * Binds the reviewed-ad row holder's image and three text fields to views found by resource id in
 * the source, and nulls them on unbind. Each lookup is required and type-checked, so the layout
 * must contain iv_ad as an ImageView and the other three ids as TextViews, or construction throws.
 */
package com.lanritor.weibilin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class MyWeekAdReviewedListAdapter$MyHolder_ViewBinding<T extends MyWeekAdReviewedListAdapter.MyHolder> implements Unbinder {
  protected T target;

  public MyWeekAdReviewedListAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivAd = finder.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.tvAdTitle = finder.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tvAdTitle'", TextView.class);
    target.tvShareNum = finder.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    target.tvNeedNum = finder.findRequiredViewAsType(source, R.id.tv_need_num, "field 'tvNeedNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target at the end, so a repeated call fails here instead of clearing
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAd = null;
    target.tvAdTitle = null;
    target.tvShareNum = null;
    target.tvNeedNum = null;

    this.target = null;
  }
}
