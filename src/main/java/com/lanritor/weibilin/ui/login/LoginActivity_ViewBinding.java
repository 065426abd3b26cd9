/*
 * Binds the six views of a LoginActivity to its fields and sends clicks on the forgot-password
 * text, the login button, the register button and the WeChat text to its click method. The
 * constructor looks each view up once and keeps the four clickable ones, so unbind can remove
 * their listeners later. unbind also nulls every target field and the target itself, and it may be
 * called only once.
 */
package com.lanritor.weibilin.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View tvForgetPwdView;

  private View btnLoginView;

  private View btnRegisterView;

  private View tvWechatLoginView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or has another type, so
    // a layout change shows up at bind time rather than as a null field.
    target.etAccount = finder.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'click'");
    target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    // Kept only so that unbind can remove its listener.
    tvForgetPwdView = view;
    // Each debouncing listener forwards to click, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'click'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'click'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wechat_login, "field 'tvWechatLogin' and method 'click'");
    target.tvWechatLogin = finder.castView(view, R.id.tv_wechat_login, "field 'tvWechatLogin'", TextView.class);
    tvWechatLoginView = view;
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
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etAccount = null;
    target.etPwd = null;
    target.tvForgetPwd = null;
    target.btnLogin = null;
    target.btnRegister = null;
    target.tvWechatLogin = null;

    // Detaching the listeners drops the references that the anonymous listeners hold to target.
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvWechatLoginView.setOnClickListener(null);
    tvWechatLoginView = null;

    this.target = null;
  }
}
