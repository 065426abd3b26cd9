/*
 * Binds the header, title, retry and record text views of a MyInComeDetailActivity into its
 * fields, and sends clicks on head_left and btn_jiazai to target.onClick(View). The constructor
 * does every lookup, so a missing or wrongly typed view fails when binding runs. unbind() nulls
 * each field, detaches both listeners, and can be called only once.
 */
package com.lanritor.weibilin.ui.money;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class MyInComeDetailActivity_ViewBinding<T extends MyInComeDetailActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind(), which is how a repeated unbind() is detected.
   */
  protected T target;

  /**
   * Kept so unbind() can remove the head_left listener. btnJiazaiView does the same for
   * btn_jiazai.
   */
  private View headLeftView;

  private View btnJiazaiView;

  public MyInComeDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string appears only in the error raised when head_left is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // The debouncing listener filters rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.tv_account_money = finder.findRequiredViewAsType(source, R.id.tv_account_money, "field 'tv_account_money'", TextView.class);
    // findRequiredViewAsType performs the lookup and the type check in one step, for views that
    // need no listener.
    target.tv_share_income = finder.findRequiredViewAsType(source, R.id.tv_share_income, "field 'tv_share_income'", TextView.class);
    target.tv_income_time = finder.findRequiredViewAsType(source, R.id.tv_income_time, "field 'tv_income_time'", TextView.class);
    target.tv_jiaoyi = finder.findRequiredViewAsType(source, R.id.tv_jiaoyi, "field 'tv_jiaoyi'", TextView.class);
    target.tv_shengyu = finder.findRequiredViewAsType(source, R.id.tv_shengyu, "field 'tv_shengyu'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws before touching any field, so a double unbind() is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.btnJiazai = null;
    target.rlyviNonetwork = null;
    target.tv_account_money = null;
    target.tv_share_income = null;
    target.tv_income_time = null;
    target.tv_jiaoyi = null;
    target.tv_shengyu = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    btnJiazaiView.setOnClickListener(null);
    btnJiazaiView = null;

    this.target = null;
  }
}
