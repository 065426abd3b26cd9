/*
 * Connects a WithDrawPwd1Activity to its layout. Each required view is looked up by id and stored
 * in the activity's field, and the back area and the confirm button get click listeners that
 * forward to onClick. unbind clears those fields and listeners, and may run only once.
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

public class WithDrawPwd1Activity_ViewBinding<T extends WithDrawPwd1Activity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back area's listener; the next field does the same for the
   * confirm button.
   */
  private View view2131624037;

  private View view2131624062;

  public WithDrawPwd1Activity_ViewBinding(final T target, Finder finder, Object source) {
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
    // The title and the two password fields are bound but take no clicks.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target was cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.etNewPwd = null;
    target.etNewPwdRepeat = null;
    target.btnSureChange = null;

    // Detaching the listeners drops their reference to the activity.
    view2131624037.setOnClickListener(null);
    view2131624037 = null;
    view2131624062.setOnClickListener(null);
    view2131624062 = null;

    this.target = null;
  }
}
