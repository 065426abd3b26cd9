/*
 * Finds each annotated view of WithDrawReportActivity in source and stores it in the matching
 * field. Taps on the back area and on the retry button are routed to the activity's onClick. The
 * constructor does all the binding at once. unbind reverses it by nulling the activity's fields,
 * removing both click listeners and clearing target. headLeftView and btnJiazaiView are kept so
 * that unbind can detach their listeners.
 */
package com.lanritor.weibilin.ui.money;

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

public class WithDrawReportActivity_ViewBinding<T extends WithDrawReportActivity> implements Unbinder {
  protected T target;

  private View headLeftView;

  private View btnJiazaiView;

  public WithDrawReportActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks the id; the message names the field and the
    // method that need it.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // DebouncingOnClickListener filters rapid repeat taps and hands the rest to doClick, which
    // forwards them to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The retry button is bound the same way as the back area and calls the same onClick, which
    // then tells the two apart by view id.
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
    target.lvWithdrawReport = finder.findRequiredViewAsType(source, R.id.lv_withdraw_report, "field 'lvWithdrawReport'", ListView.class);
    target.mPullRefreshView = finder.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", AbPullToRefreshView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.btnJiazai = null;
    target.rlyviNonetwork = null;
    target.lvWithdrawReport = null;
    target.mPullRefreshView = null;

    headLeftView.setOnClickListener(null);
    headLeftView = null;
    btnJiazaiView.setOnClickListener(null);
    btnJiazaiView = null;

    this.target = null;
  }
}
