/*
 * Wires PublishAdActivity's views from a layout source into the activity's fields and sends clicks
 * on the back area, the two tab labels and the retry button to the activity's onClick(View). All
 * lookups happen in the constructor. The four clickable views are kept privately so that unbind()
 * can remove exactly the listeners that were set. Calling unbind() a second time throws, because
 * the first call nulls target.
 */
package com.lanritor.weibilin.ui.publish;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

/**
 * Binds PublishAdActivity's views; the back button, both tabs and the retry button go to its onClick(View).
 */
public class PublishAdActivity_ViewBinding<T extends PublishAdActivity> implements Unbinder {
  protected T target;

  private View headLeftView;

  private View tvCommonView;

  private View tvWeekView;

  /**
   * Here the retry button is both a field and a click target; in MyPublishActivity's binding the
   * same id is bound only as a field.
   */
  private View btnJiazaiView;

  /**
   * Views are looked up in the order below. The first missing or mistyped id stops binding, so
   * fields set before it stay set and later ones are left unassigned.
   */
  public PublishAdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // headRight and tvHeadRight are bound only as fields and get no listener from this class.
    target.headRight = finder.findRequiredViewAsType(source, R.id.head_right, "field 'headRight'", RelativeLayout.class);
    target.tvHeadRight = finder.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.tv_common, "field 'tvCommon' and method 'onClick'");
    target.tvCommon = finder.castView(view, R.id.tv_common, "field 'tvCommon'", TextView.class);
    tvCommonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onClick'");
    target.tvWeek = finder.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    tvWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // line is kept as a plain View, so no cast or type check is made on it.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.rlyviNonetwork = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'rlyviNonetwork'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.btn_jiazai, "field 'btnJiazai' and method 'onClick'");
    target.btnJiazai = finder.castView(view, R.id.btn_jiazai, "field 'btnJiazai'", Button.class);
    btnJiazaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here instead of failing later on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headLeft = null;
    target.tvTitle = null;
    target.headRight = null;
    target.tvHeadRight = null;
    target.viewPager = null;
    target.tvCommon = null;
    target.tvWeek = null;
    target.line = null;
    target.rlyviNonetwork = null;
    target.btnJiazai = null;

    // Each of the four listener-holding views is detached and dropped, matching the four
    // setOnClickListener calls in the constructor.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    tvCommonView.setOnClickListener(null);
    tvCommonView = null;
    tvWeekView.setOnClickListener(null);
    tvWeekView = null;
    btnJiazaiView.setOnClickListener(null);
    btnJiazaiView = null;

    this.target = null;
  }
}
