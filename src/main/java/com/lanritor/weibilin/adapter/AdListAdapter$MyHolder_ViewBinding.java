/*
 * Connects the eight view fields of an AdListAdapter.MyHolder to views inside its row, and
 * detaches them again on unbind. The constructor looks up each view once. Unbind nulls the same
 * fields and drops the target, so each binding can be released only once.
 */
package com.lanritor.weibilin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class AdListAdapter$MyHolder_ViewBinding<T extends AdListAdapter.MyHolder> implements Unbinder {
  protected T target;

  public AdListAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from source or
    // the view found has a different type.
    target.ivAd = finder.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.tvAdContent = finder.findRequiredViewAsType(source, R.id.tv_ad_content, "field 'tvAdContent'", TextView.class);
    target.ivDing = finder.findRequiredViewAsType(source, R.id.iv_ding, "field 'ivDing'", ImageView.class);
    target.ivZhuan = finder.findRequiredViewAsType(source, R.id.iv_zhuan, "field 'ivZhuan'", ImageView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNeedPerson = finder.findRequiredViewAsType(source, R.id.tv_need_num, "field 'tvNeedPerson'", TextView.class);
    target.tvRealPerson = finder.findRequiredViewAsType(source, R.id.tv_real_num, "field 'tvRealPerson'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind ends here, because the line at the end of this method sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAd = null;
    target.tvAdContent = null;
    target.ivDing = null;
    target.ivZhuan = null;
    target.tvMoney = null;
    target.tvNeedPerson = null;
    target.tvRealPerson = null;
    target.tvTime = null;

    this.target = null;
  }
}
