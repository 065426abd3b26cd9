/*
 * Connects the five view fields of a FinishedTaskAdapter.MyHolder to views in its row, and clears
 * them on unbind. The constructor looks each view up once. Unbind nulls those fields and forgets
 * the target, so it succeeds only once per binding.
 */
package com.lanritor.weibilin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class FinishedTaskAdapter$MyHolder_ViewBinding<T extends FinishedTaskAdapter.MyHolder> implements Unbinder {
  protected T target;

  public FinishedTaskAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an error quoting the field if the id is absent or the view has
    // another type.
    target.ivAd = finder.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.tvAdContent = finder.findRequiredViewAsType(source, R.id.tv_ad_content, "field 'tvAdContent'", TextView.class);
    target.ivDing = finder.findRequiredViewAsType(source, R.id.iv_ding, "field 'ivDing'", ImageView.class);
    target.ivZhuan = finder.findRequiredViewAsType(source, R.id.iv_zhuan, "field 'ivZhuan'", ImageView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached when unbind is called again, since target is nulled at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAd = null;
    target.tvAdContent = null;
    target.ivDing = null;
    target.ivZhuan = null;
    target.tvMoney = null;

    this.target = null;
  }
}
