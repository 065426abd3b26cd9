/*
 * Finds the activity's views in the given source, assigns them to its @BindView fields, and routes
 * clicks on the back area, the code link and the confirm button to the activity's onClick. The
 * three clickable views are also kept here so unbind can detach their listeners. unbind then nulls
 * every field and the target, and a second call throws.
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

public class ForgetMoneyPwdActivity_ViewBinding<T extends ForgetMoneyPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the same view also sits in target.headLeft, which
   * unbind clears separately.
   */
  private View headLeftView;

  private View tvGetCheckcodeView;

  private View btnSureChangeView;

  public ForgetMoneyPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing, naming both the field
    // and the method that need the view.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // ButterKnife's debouncing listener ignores a rapid repeat click, so one tap doesn't run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHeadRight = finder.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    // head_right is bound as a field only; no listener is attached, and the activity's @OnClick
    // list doesn't include it.
    target.headRight = finder.findRequiredViewAsType(source, R.id.head_right, "field 'headRight'", RelativeLayout.class);
    target.etAccount = finder.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etCheckcode = finder.findRequiredViewAsType(source, R.id.et_checkcode, "field 'etCheckcode'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_get_checkcode, "field 'tvGetCheckcode' and method 'onClick'");
    target.tvGetCheckcode = finder.castView(view, R.id.tv_get_checkcode, "field 'tvGetCheckcode'", TextView.class);
    tvGetCheckcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNewPwd = finder.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etRepeatNewPwd = finder.findRequiredViewAsType(source, R.id.et_repeat_new_pwd, "field 'etRepeatNewPwd'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_sure_change, "field 'btnSureChange' and method 'onClick'");
    target.btnSureChange = finder.castView(view, R.id.btn_sure_change, "field 'btnSureChange'", Button.class);
    btnSureChangeView = view;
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
    // Guards against a second unbind, which would otherwise hit the already nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.tvHeadRight = null;
    target.headRight = null;
    target.etAccount = null;
    target.etCheckcode = null;
    target.tvGetCheckcode = null;
    target.etNewPwd = null;
    target.etRepeatNewPwd = null;
    target.btnSureChange = null;

    // Listeners are removed so these views stop referencing the activity through the anonymous
    // listener classes.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    tvGetCheckcodeView.setOnClickListener(null);
    tvGetCheckcodeView = null;
    btnSureChangeView.setOnClickListener(null);
    btnSureChangeView = null;

    this.target = null;
  }
}
