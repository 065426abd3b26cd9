/*
 * Binds ChangePwdActivity's six view fields from source. Four of those views (back header and the
 * three password rows) get listeners that call the activity's onClick(View). The activity
 * therefore tells rows apart by id. unbind nulls the fields, removes the four listeners through
 * views kept here, and finally nulls target.
 */
package com.lanritor.weibilin.ui.personcenter.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class ChangePwdActivity_ViewBinding<T extends ChangePwdActivity> implements Unbinder {
  protected T target;

  /**
   * These four view references exist only so unbind can remove listeners after the target's fields
   * are nulled.
   */
  private View headLeftView;

  private View layoutLoginPwdView;

  private View layoutPayPwdView;

  private View layoutWithdrawPwdView;

  public ChangePwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Finds the view once, casts it for the field and reuses the same instance for the listener.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // The debouncing listener drops rapid repeated taps, so a quick double tap does not start a
    // password screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_login_pwd, "field 'layoutLoginPwd' and method 'onClick'");
    target.layoutLoginPwd = finder.castView(view, R.id.layout_login_pwd, "field 'layoutLoginPwd'", LinearLayout.class);
    layoutLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_pay_pwd, "field 'layoutPayPwd' and method 'onClick'");
    target.layoutPayPwd = finder.castView(view, R.id.layout_pay_pwd, "field 'layoutPayPwd'", LinearLayout.class);
    layoutPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvWithdrawTip takes no clicks, so it only needs a typed lookup; onSucceed later sets its
    // text.
    target.tvWithdrawTip = finder.findRequiredViewAsType(source, R.id.tv_withdraw_tip, "field 'tvWithdrawTip'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_withdraw_pwd, "field 'layoutWithdrawPwd' and method 'onClick'");
    target.layoutWithdrawPwd = finder.castView(view, R.id.layout_withdraw_pwd, "field 'layoutWithdrawPwd'", LinearLayout.class);
    layoutWithdrawPwdView = view;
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
    // A second unbind would reach the nulled view fields, so it is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.layoutLoginPwd = null;
    target.layoutPayPwd = null;
    target.tvWithdrawTip = null;
    target.layoutWithdrawPwd = null;

    // Clearing the listeners releases their captured reference to target.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    layoutLoginPwdView.setOnClickListener(null);
    layoutLoginPwdView = null;
    layoutPayPwdView.setOnClickListener(null);
    layoutPayPwdView = null;
    layoutWithdrawPwdView.setOnClickListener(null);
    layoutWithdrawPwdView = null;

    this.target = null;
  }
}
