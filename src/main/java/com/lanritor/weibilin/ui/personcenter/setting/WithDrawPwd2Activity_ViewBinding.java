/*
 * Connects a WithDrawPwd2Activity to its layout. Required views are looked up by id into the
 * activity's fields. The back area, the confirm button and the header's right-hand area get click
 * listeners that forward to onClick. The three clickable views are also held here so unbind can
 * detach their listeners after clearing the fields; a second unbind throws.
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

public class WithDrawPwd2Activity_ViewBinding<T extends WithDrawPwd2Activity> implements Unbinder {
  protected T target;

  private View view2131624037;

  private View view2131624062;

  /**
   * The head_right area has no field on the activity, so this reference is the only way unbind can
   * reach it.
   */
  private View view2131624038;

  public WithDrawPwd2Activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    view2131624037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvHeadRight is bound as a text field only; clicks are taken by the separate head_right view
    // bound below.
    target.tvHeadRight = finder.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.etOldPwd = finder.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = finder.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etNewPwdRepeat = finder.findRequiredViewAsType(source, R.id.et_new_pwd_repeat, "field 'etNewPwdRepeat'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_sure_change, "field 'btnSureChange' and method 'onClick'");
    target.btnSureChange = finder.castView(view, R.id.btn_sure_change, "field 'btnSureChange'", Button.class);
    view2131624062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click method is requested for head_right, so the view is found but neither cast nor
    // stored on the target.
    view = finder.findRequiredView(source, R.id.head_right, "method 'onClick'");
    view2131624038 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.tvHeadRight = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etNewPwdRepeat = null;
    target.btnSureChange = null;

    view2131624037.setOnClickListener(null);
    view2131624037 = null;
    view2131624062.setOnClickListener(null);
    view2131624062 = null;
    // Each stored view is non-null here, because the constructor's required lookups would have
    // failed otherwise.
    view2131624038.setOnClickListener(null);
    view2131624038 = null;

    this.target = null;
  }
}
