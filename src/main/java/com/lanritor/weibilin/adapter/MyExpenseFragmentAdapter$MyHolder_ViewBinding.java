/*
 * Fills the amount, description and time text views of a MyExpenseFragmentAdapter row holder by
 * id, and nulls them on unbind. The target is dropped at the end of unbind, so a second call
 * throws instead of running again.
 */
package com.lanritor.weibilin.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class MyExpenseFragmentAdapter$MyHolder_ViewBinding<T extends MyExpenseFragmentAdapter.MyHolder> implements Unbinder {
  protected T target;

  public MyExpenseFragmentAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvRedbao = finder.findRequiredViewAsType(source, R.id.tv_redbao, "field 'tvRedbao'", TextView.class);
    target.tvRw = finder.findRequiredViewAsType(source, R.id.tv_rw, "field 'tvRw'", TextView.class);
    target.tvRedbaoTime = finder.findRequiredViewAsType(source, R.id.tv_redbao_time, "field 'tvRedbaoTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRedbao = null;
    target.tvRw = null;
    target.tvRedbaoTime = null;

    this.target = null;
  }
}
