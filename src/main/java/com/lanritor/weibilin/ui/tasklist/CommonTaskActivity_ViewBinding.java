/*
 * Butter Knife view binding for CommonTaskActivity: the constructor finds each required view under
 * source, stores it in the activity's fields, and routes clicks on the back area, the retry button
 * and the two sort rows to the activity's single onClick. It keeps the target and those four
 * clickable views so that unbind can clear the fields and detach the listeners. unbind may run
 * only once.
 */
package com.lanritor.weibilin.ui.tasklist;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.customview.pullview.AbPullToRefreshView;

public class CommonTaskActivity_ViewBinding<T extends CommonTaskActivity> implements Unbinder {
  /**
   * Becomes null once unbind has run, which makes a second unbind throw.
   */
  protected T target;

  /**
   * Each of these four views is kept only so that unbind can remove its click listener.
   */
  private View headLeftView;

  private View btnJiazaiView;

  private View layoutMostShareView;

  private View layoutMostMonyView;

  public CommonTaskActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw; the quoted text names the field and the method in
    // that error.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // The debouncing listener drops a repeat click that comes before the first is handled; onClick
    // then picks the action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are fetched and typed in one call.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_jiazai, "field 'btnJiazai' and method 'onClick'");
    target.btnJiazai = finder.castView(view, R.id.btn_jiazai, "field 'btnJiazai'", Button.class);
    btnJiazaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlyviNonetwork = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'rlyviNonetwork'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.layout_most_share, "field 'layoutMostShare' and method 'onClick'");
    target.layoutMostShare = finder.castView(view, R.id.layout_most_share, "field 'layoutMostShare'", RelativeLayout.class);
    layoutMostShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_most_mony, "field 'layoutMostMony' and method 'onClick'");
    target.layoutMostMony = finder.castView(view, R.id.layout_most_mony, "field 'layoutMostMony'", RelativeLayout.class);
    layoutMostMonyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lvTask and mPullRefreshView must both be bound before the activity's setRefressData runs,
    // since it uses them straight away.
    target.lvTask = finder.findRequiredViewAsType(source, R.id.lv_task, "field 'lvTask'", ListView.class);
    target.mPullRefreshView = finder.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", AbPullToRefreshView.class);
    target.tvWeekTip = finder.findRequiredViewAsType(source, R.id.tv_week_tip, "field 'tvWeekTip'", TextView.class);
    target.tvShareMost = finder.findRequiredViewAsType(source, R.id.tv_share_most, "field 'tvShareMost'", TextView.class);
    target.tvMoneyMost = finder.findRequiredViewAsType(source, R.id.tv_money_most, "field 'tvMoneyMost'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.headLeft = null;
    target.tvTitle = null;
    target.btnJiazai = null;
    target.rlyviNonetwork = null;
    target.layoutMostShare = null;
    target.layoutMostMony = null;
    target.lvTask = null;
    target.mPullRefreshView = null;
    target.tvWeekTip = null;
    target.tvShareMost = null;
    target.tvMoneyMost = null;

    // Detaching the listeners removes each view's reference back to the activity through the
    // captured target.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    btnJiazaiView.setOnClickListener(null);
    btnJiazaiView = null;
    layoutMostShareView.setOnClickListener(null);
    layoutMostShareView = null;
    layoutMostMonyView.setOnClickListener(null);
    layoutMostMonyView = null;

    this.target = null;
  }
}
