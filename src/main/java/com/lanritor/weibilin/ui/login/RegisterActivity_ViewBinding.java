/*
 * Binds RegisterActivity's views by resource id and routes clicks on the check-code text, the
 * trade row and the complete button to its click method. The constructor fills the activity's
 * fields and installs the listeners. unbind later reverses both and may run only once per binding.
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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here, separate from the target's fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View tvGetCheckcodeView;

  private View layoutTradeView;

  private View btnRegisterCompleteView;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent from the layout; the quoted text names the
    // field in that error.
    target.etRegisterAccount = finder.findRequiredViewAsType(source, R.id.et_register_account, "field 'etRegisterAccount'", EditText.class);
    target.etRegisterCheckcode = finder.findRequiredViewAsType(source, R.id.et_register_checkcode, "field 'etRegisterCheckcode'", EditText.class);
    // The view is looked up once and then cast, because the same instance is needed both as the
    // typed field and as the listener owner.
    view = finder.findRequiredView(source, R.id.tv_get_checkcode, "field 'tvGetCheckcode' and method 'click'");
    target.tvGetCheckcode = finder.castView(view, R.id.tv_get_checkcode, "field 'tvGetCheckcode'", TextView.class);
    tvGetCheckcodeView = view;
    // DebouncingOnClickListener drops a second click that arrives before its debounce resets, so a
    // quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTrade = finder.findRequiredViewAsType(source, R.id.tv_trade, "field 'tvTrade'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_trade, "field 'layoutTrade' and method 'click'");
    target.layoutTrade = finder.castView(view, R.id.layout_trade, "field 'layoutTrade'", RelativeLayout.class);
    layoutTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etRegisterPwd = finder.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_register_complete, "field 'btnRegisterComplete' and method 'click'");
    target.btnRegisterComplete = finder.castView(view, R.id.btn_register_complete, "field 'btnRegisterComplete'", Button.class);
    btnRegisterCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of hitting the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etRegisterAccount = null;
    target.etRegisterCheckcode = null;
    target.tvGetCheckcode = null;
    target.tvTrade = null;
    target.layoutTrade = null;
    target.etRegisterPwd = null;
    target.btnRegisterComplete = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // activity after unbinding.
    tvGetCheckcodeView.setOnClickListener(null);
    tvGetCheckcodeView = null;
    layoutTradeView.setOnClickListener(null);
    layoutTradeView = null;
    btnRegisterCompleteView.setOnClickListener(null);
    btnRegisterCompleteView = null;

    // target is cleared last; it is the flag the guard above checks.
    this.target = null;
  }
}
