/*
 * Binds the views of a MyExpensesDetailActivity layout into the activity's fields and sends clicks
 * on head_left and btn_jiazai to target.onClick(View). The constructor does all binding, and
 * unbind() reverses it. The constructor must run first, and unbind() may run only once. The two
 * kept View fields exist so that unbind() can detach the click listeners it attached.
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

public class MyExpensesDetailActivity_ViewBinding<T extends MyExpensesDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind(), so a null value marks a binding
   * that has already been released.
   */
  protected T target;

  private View headLeftView;

  private View btnJiazaiView;

  public MyExpensesDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the id is absent from the
    // layout, so a missing view fails here rather than later as a null field.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // The debouncing listener filters rapid repeated taps, so a double tap reaches onClick once.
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
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_jiaoyi = finder.findRequiredViewAsType(source, R.id.tv_jiaoyi, "field 'tv_jiaoyi'", TextView.class);
    target.tv_shengyu = finder.findRequiredViewAsType(source, R.id.tv_shengyu, "field 'tv_shengyu'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here, before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.btnJiazai = null;
    target.rlyviNonetwork = null;
    target.tv_account_money = null;
    target.tvType = null;
    target.tvTime = null;
    target.tv_jiaoyi = null;
    target.tv_shengyu = null;

    // Removing the listener drops the view's reference to the anonymous class, and with it the
    // reference to target.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    btnJiazaiView.setOnClickListener(null);
    btnJiazaiView = null;

    this.target = null;
  }
}
