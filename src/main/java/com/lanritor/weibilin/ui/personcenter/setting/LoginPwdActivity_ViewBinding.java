/*
 * Assigns the login-password screen's views to the activity's @BindView fields and routes clicks
 * on the back area, the confirm button and the right header area to its onClick. unbind reverses
 * this by nulling each field and detaching the three listeners, and it throws if called after the
 * target was cleared.
 */
package com.lanritor.weibilin.ui.personcenter.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class LoginPwdActivity_ViewBinding<T extends LoginPwdActivity> implements Unbinder {
  protected T target;

  private View headLeftView;

  private View btnSureChangeView;

  /**
   * head_right has no field in the activity, so this is the only reference kept for removing its
   * listener.
   */
  private View headRightView;

  public LoginPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // The debouncing listener ignores a rapid repeat click, so one tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHeadRight = finder.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.etOldPwd = finder.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = finder.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etNewPwdRepeat = finder.findRequiredViewAsType(source, R.id.et_new_pwd_repeat, "field 'etNewPwdRepeat'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_sure_change, "field 'btnSureChange' and method 'onClick'");
    target.btnSureChange = finder.castView(view, R.id.btn_sure_change, "field 'btnSureChange'", Button.class);
    btnSureChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found only for its click; the description names just the method because no field receives
    // this view.
    view = finder.findRequiredView(source, R.id.head_right, "method 'onClick'");
    headRightView = view;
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
    // A second unbind throws here instead of failing on the already nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.tvHeadRight = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etNewPwdRepeat = null;
    target.btnSureChange = null;

    headLeftView.setOnClickListener(null);
    headLeftView = null;
    btnSureChangeView.setOnClickListener(null);
    btnSureChangeView = null;
    // head_right's listener is detached too, since its anonymous class also references target.
    headRightView.setOnClickListener(null);
    headRightView = null;

    this.target = null;
  }
}
