package com.lanritor.weibilin.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

/**
 * Fills the question view of a CommonProblemAdapter group row, and clears it on unbind.
 */
public class CommonProblemAdapter$GroupHolder_ViewBinding<T extends CommonProblemAdapter.GroupHolder> implements Unbinder {
  protected T target;

  public CommonProblemAdapter$GroupHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvQuestion = finder.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvQuestion = null;

    this.target = null;
  }
}
