/*
 * Looks up MyTaskActivity's views by id, stores them in the activity's fields, and attaches click
 * listeners to the header back area and both tab labels. All three listeners forward to the
 * activity's onClick. Each lookup is required, so a missing id or a view of the wrong type fails
 * in the constructor with the given description. unbind reverses all of this: it nulls every
 * field, removes the three listeners and clears target, and a second call throws
 * IllegalStateException.
 */
package com.lanritor.weibilin.ui.tasklist;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class MyTaskActivity_ViewBinding<T extends MyTaskActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are also kept here, so that unbind can remove their listeners after
   * the target's fields have been nulled.
   */
  private View headLeftView;

  private View tvWcView;

  private View tvWwcView;

  public MyTaskActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely after a previous one, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnJiazai = finder.findRequiredViewAsType(source, R.id.btn_jiazai, "field 'btnJiazai'", Button.class);
    target.rlyviNonetwork = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'rlyviNonetwork'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_wc, "field 'tvWc' and method 'onClick'");
    target.tvWc = finder.castView(view, R.id.tv_wc, "field 'tvWc'", TextView.class);
    tvWcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wwc, "field 'tvWwc' and method 'onClick'");
    target.tvWwc = finder.castView(view, R.id.tv_wwc, "field 'tvWwc'", TextView.class);
    tvWwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvBalanceShengyu = finder.findRequiredViewAsType(source, R.id.tv_balance_shengyu, "field 'tvBalanceShengyu'", TextView.class);
    // line is bound as a plain View, so no cast is done.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is cleared at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.btnJiazai = null;
    target.rlyviNonetwork = null;
    target.tvWc = null;
    target.tvWwc = null;
    target.viewPager = null;
    target.tvBalanceShengyu = null;
    target.line = null;

    headLeftView.setOnClickListener(null);
    headLeftView = null;
    tvWcView.setOnClickListener(null);
    tvWcView = null;
    tvWwcView.setOnClickListener(null);
    tvWwcView = null;

    this.target = null;
  }
}
