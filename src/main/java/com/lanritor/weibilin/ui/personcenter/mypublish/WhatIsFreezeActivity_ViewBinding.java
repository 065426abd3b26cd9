/*
 * Fills WhatIsFreezeActivity's three view fields from source and wires the head_left view to the
 * activity's click(). unbind clears those fields and the listener in that order, then nulls target
 * so that a repeated unbind throws.
 */
package com.lanritor.weibilin.ui.personcenter.mypublish;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class WhatIsFreezeActivity_ViewBinding<T extends WhatIsFreezeActivity> implements Unbinder {
  protected T target;

  /**
   * Only head_left is kept, because it is the only view given a listener; the three field views
   * need no cleanup beyond nulling.
   */
  private View headLeftView;

  public WhatIsFreezeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnJiazai = finder.findRequiredViewAsType(source, R.id.btn_jiazai, "field 'btnJiazai'", Button.class);
    target.rlyviNonetwork = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'rlyviNonetwork'", RelativeLayout.class);
    View view;
    // Plain findRequiredView with no cast, since only the click is bound and no typed field is
    // set.
    view = finder.findRequiredView(source, R.id.head_left, "method 'click'");
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind rather than calling setOnClickListener on a view field that is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.btnJiazai = null;
    target.rlyviNonetwork = null;

    headLeftView.setOnClickListener(null);
    headLeftView = null;

    this.target = null;
  }
}
