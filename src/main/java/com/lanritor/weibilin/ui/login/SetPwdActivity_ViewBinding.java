/*
 * Binds SetPwdActivity's trade label, trade row, password field and complete button by id. It
 * forwards clicks on the row and the button to onClick, where the view id picks the action. unbind
 * undoes both and may run only once.
 */
package com.lanritor.weibilin.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class SetPwdActivity_ViewBinding<T extends SetPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from the target's fields so unbind can still detach the listeners after those
   * fields are nulled.
   */
  private View layoutTradeView;

  private View btnRegisterCompleteView;

  public SetPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTrade = finder.findRequiredViewAsType(source, R.id.tv_trade, "field 'tvTrade'", TextView.class);
    // A required lookup throws if the id is missing from the layout; the quoted text names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.layout_trade, "field 'layoutTrade' and method 'onClick'");
    target.layoutTrade = finder.castView(view, R.id.layout_trade, "field 'layoutTrade'", RelativeLayout.class);
    layoutTradeView = view;
    // The debouncing listener ignores a click that arrives before its reset, so a double tap
    // cannot queue two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRegisterPwd = finder.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_register_complete, "field 'btnRegisterComplete' and method 'onClick'");
    target.btnRegisterComplete = finder.castView(view, R.id.btn_register_complete, "field 'btnRegisterComplete'", Button.class);
    btnRegisterCompleteView = view;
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
    // A second unbind fails here rather than on the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTrade = null;
    target.layoutTrade = null;
    target.etRegisterPwd = null;
    target.btnRegisterComplete = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    layoutTradeView.setOnClickListener(null);
    layoutTradeView = null;
    btnRegisterCompleteView.setOnClickListener(null);
    btnRegisterCompleteView = null;

    this.target = null;
  }
}
