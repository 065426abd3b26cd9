/*
 * Looks up the recharge row's time and money TextViews by id in the source and stores them on the
 * holder, nulling them on unbind. Both lookups are required, so a layout missing either id makes
 * construction throw.
 */
package com.lanritor.weibilin.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class RechargeListAdapter$MyHolder_ViewBinding<T extends RechargeListAdapter.MyHolder> implements Unbinder {
  protected T target;

  public RechargeListAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvMoney = null;

    this.target = null;
  }
}
