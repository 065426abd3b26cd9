/*
 * Fills the income row holder's three TextView fields by looking each resource id up in the
 * source, and clears them on unbind. findRequiredViewAsType throws when a view is absent or is not
 * a TextView, so the layout must hold all three ids.
 */
package com.lanritor.weibilin.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class MyIncomeFragmentAdapter$MyHolder_ViewBinding<T extends MyIncomeFragmentAdapter.MyHolder> implements Unbinder {
  protected T target;

  public MyIncomeFragmentAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvRedbao = finder.findRequiredViewAsType(source, R.id.tv_redbao, "field 'tvRedbao'", TextView.class);
    target.tvRw = finder.findRequiredViewAsType(source, R.id.tv_rw, "field 'tvRw'", TextView.class);
    target.tvRedbaoTime = finder.findRequiredViewAsType(source, R.id.tv_redbao_time, "field 'tvRedbaoTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds: it nulls target at the end, so a second call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRedbao = null;
    target.tvRw = null;
    target.tvRedbaoTime = null;

    this.target = null;
  }
}
