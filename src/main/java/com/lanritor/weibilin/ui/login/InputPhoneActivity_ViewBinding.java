/*
 * Binds the views of an InputPhoneActivity to its fields and routes clicks on the checkcode text
 * and the login button to its onClick. The constructor does all lookups once and keeps the two
 * clickable views, so unbind can later detach their listeners. unbind then clears every field and
 * reference, and it may run only once.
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

public class InputPhoneActivity_ViewBinding<T extends InputPhoneActivity> implements Unbinder {
  /**
   * Set to null by unbind, which later uses that as the sign that the bindings are already
   * cleared.
   */
  protected T target;

  private View tvGetCheckcodeView;

  private View btnLoginView;

  public InputPhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etRegisterCheckcode = finder.findRequiredViewAsType(source, R.id.et_register_checkcode, "field 'etRegisterCheckcode'", EditText.class);
    // The view is looked up once and kept, because it serves both as the field and as the click
    // source.
    view = finder.findRequiredView(source, R.id.tv_get_checkcode, "field 'tvGetCheckcode' and method 'onClick'");
    target.tvGetCheckcode = finder.castView(view, R.id.tv_get_checkcode, "field 'tvGetCheckcode'", TextView.class);
    tvGetCheckcodeView = view;
    // The debouncing listener passes a click on to onClick, so a burst of rapid taps is not all
    // delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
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
    // A second unbind finds target null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etRegisterCheckcode = null;
    target.tvGetCheckcode = null;
    target.btnLogin = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which capture
    // target.
    tvGetCheckcodeView.setOnClickListener(null);
    tvGetCheckcodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    this.target = null;
  }
}
