/*
 * Connects MsgCenterActivity's annotated fields to views found in the given source and routes
 * clicks on head_left, head_right, tv_wd and tv_yd to its onClick. Finder fails on any missing id
 * or wrong view type. The four clickable views are also kept privately so unbind can remove their
 * listeners after clearing the target's fields. A second unbind throws.
 */
package com.lanritor.weibilin.ui.personcenter.msgcenter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class MsgCenterActivity_ViewBinding<T extends MsgCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener after the target's field is nulled.
   */
  private View headLeftView;

  private View tvWdView;

  private View tvYdView;

  private View headRightView;

  public MsgCenterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // Debouncing drops a click that arrives before the previous one is handled, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHeadRight = finder.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    view = finder.findRequiredView(source, R.id.head_right, "field 'headRight' and method 'onClick'");
    target.headRight = finder.castView(view, R.id.head_right, "field 'headRight'", RelativeLayout.class);
    headRightView = view;
    // head_right clicks reach onClick, whose switch has no case for this id, so nothing happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnJiazai and rlyviNonetwork are bound without listeners, so unbind only nulls their fields.
    target.btnJiazai = finder.findRequiredViewAsType(source, R.id.btn_jiazai, "field 'btnJiazai'", Button.class);
    target.rlyviNonetwork = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'rlyviNonetwork'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_wd, "field 'tvWd' and method 'onClick'");
    target.tvWd = finder.castView(view, R.id.tv_wd, "field 'tvWd'", TextView.class);
    tvWdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yd, "field 'tvYd' and method 'onClick'");
    target.tvYd = finder.castView(view, R.id.tv_yd, "field 'tvYd'", TextView.class);
    tvYdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // line needs no specific type, so it is kept as a plain View without a cast.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headLeft = null;
    target.tvTitle = null;
    target.tvHeadRight = null;
    target.headRight = null;
    target.btnJiazai = null;
    target.rlyviNonetwork = null;
    target.tvWd = null;
    target.tvYd = null;
    target.line = null;
    target.viewPager = null;

    // Removing the listeners drops the views' references to the target held by the anonymous
    // listeners.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    headRightView.setOnClickListener(null);
    headRightView = null;
    tvWdView.setOnClickListener(null);
    tvWdView = null;
    tvYdView.setOnClickListener(null);
    tvYdView = null;

    // Clearing target last is what makes a later unbind throw.
    this.target = null;
  }
}
