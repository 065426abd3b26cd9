/*
 * Finds each required view of WithDrawActivity in the source, stores it in the matching field, and
 * routes clicks on head_left, head_right and btn_withdraw to the activity's onClick. The three
 * clickable views are also kept here so that unbind can clear their listeners along with the
 * fields. After unbind the binding cannot be used again.
 */
package com.lanritor.weibilin.ui.money;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class WithDrawActivity_ViewBinding<T extends WithDrawActivity> implements Unbinder {
  protected T target;

  /**
   * These views are kept only so that unbind can remove the listeners set in the constructor.
   */
  private View headLeftView;

  private View headRightView;

  private View btnWithdrawView;

  public WithDrawActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string goes into the error ButterKnife raises when the view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // DebouncingOnClickListener forwards to onClick but ignores clicks that follow too quickly, so
    // a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no clicks are found and cast in one step.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvHeadRight = finder.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    view = finder.findRequiredView(source, R.id.head_right, "field 'headRight' and method 'onClick'");
    target.headRight = finder.castView(view, R.id.head_right, "field 'headRight'", RelativeLayout.class);
    headRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMyBalance = finder.findRequiredViewAsType(source, R.id.tv_my_balance, "field 'tvMyBalance'", TextView.class);
    target.etWithdrawNum = finder.findRequiredViewAsType(source, R.id.et_withdraw_num, "field 'etWithdrawNum'", EditText.class);
    target.rgWechatWithdraw = finder.findRequiredViewAsType(source, R.id.rg_wechat_withdraw, "field 'rgWechatWithdraw'", RadioButton.class);
    target.rgAlipayWithdraw = finder.findRequiredViewAsType(source, R.id.rg_alipay_withdraw, "field 'rgAlipayWithdraw'", RadioButton.class);
    view = finder.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onClick'");
    target.btnWithdraw = finder.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    btnWithdrawView = view;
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
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.tvTips = null;
    target.tvHeadRight = null;
    target.headRight = null;
    target.tvMyBalance = null;
    target.etWithdrawNum = null;
    target.rgWechatWithdraw = null;
    target.rgAlipayWithdraw = null;
    target.btnWithdraw = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    headRightView.setOnClickListener(null);
    headRightView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;

    this.target = null;
  }
}
