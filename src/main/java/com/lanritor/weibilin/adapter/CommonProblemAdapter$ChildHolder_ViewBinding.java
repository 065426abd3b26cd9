package com.lanritor.weibilin.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

/**
 * Fills the answer view of a CommonProblemAdapter child row, and clears it on unbind.
 */
public class CommonProblemAdapter$ChildHolder_ViewBinding<T extends CommonProblemAdapter.ChildHolder> implements Unbinder {
  protected T target;

  public CommonProblemAdapter$ChildHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvAnswer = finder.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAnswer = null;

    this.target = null;
  }
}
