/*
 * Connects a SettingActivity to the views in its layout. The constructor looks up each required
 * view by id and stores it in the activity's matching field. For the five clickable views it also
 * attaches a listener that forwards to the activity's single onClick(View). Those five views are
 * kept in private fields as well, because unbind needs them to remove the listeners after the
 * activity's own fields are cleared. unbind may run only once per binding.
 */
package com.lanritor.weibilin.ui.personcenter.setting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the head_left view only so unbind can detach its click listener. The other four view
   * fields below do the same for their own clickable views.
   */
  private View view2131624037;

  private View view2131624149;

  private View view2131624156;

  private View view2131624158;

  private View view2131624160;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails while binding, with this description in its message, when the layout
    // has no view with the id. A renamed or removed layout id therefore shows up as soon as the
    // screen opens, not as a later null field.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    view2131624037 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not run onClick twice. All five clickable views share one
    // onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together, so a view of another type
    // under this id fails here rather than at first use.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWechatAccount = finder.findRequiredViewAsType(source, R.id.tv_wechat_account, "field 'tvWechatAccount'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_wechat, "field 'layoutWechat' and method 'onClick'");
    target.layoutWechat = finder.castView(view, R.id.layout_wechat, "field 'layoutWechat'", LinearLayout.class);
    view2131624149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutEmail = finder.findRequiredViewAsType(source, R.id.layout_email, "field 'layoutEmail'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.layout_change_pwd, "field 'layoutChangePwd' and method 'onClick'");
    target.layoutChangePwd = finder.castView(view, R.id.layout_change_pwd, "field 'layoutChangePwd'", LinearLayout.class);
    view2131624156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox, the email row and the clear-cache row get fields but no click listener in this
    // binding, so they never reach onClick through it.
    target.cbMsgRemind = finder.findRequiredViewAsType(source, R.id.cb_msg_remind, "field 'cbMsgRemind'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.layout_about_ant, "field 'layoutAboutAnt' and method 'onClick'");
    target.layoutAboutAnt = finder.castView(view, R.id.layout_about_ant, "field 'layoutAboutAnt'", LinearLayout.class);
    view2131624158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutClearCache = finder.findRequiredViewAsType(source, R.id.layout_clear_cache, "field 'layoutClearCache'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_exit_login, "field 'btnExitLogin' and method 'onClick'");
    target.btnExitLogin = finder.castView(view, R.id.btn_exit_login, "field 'btnExitLogin'", Button.class);
    view2131624160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRightPhone = finder.findRequiredViewAsType(source, R.id.iv_right_phone, "field 'ivRightPhone'", ImageView.class);
    target.ivRightWx = finder.findRequiredViewAsType(source, R.id.iv_right_wx, "field 'ivRightWx'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, rather than going on to touch views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.tvWechatAccount = null;
    target.layoutWechat = null;
    target.layoutEmail = null;
    target.layoutChangePwd = null;
    target.cbMsgRemind = null;
    target.layoutAboutAnt = null;
    target.layoutClearCache = null;
    target.btnExitLogin = null;
    target.ivRightPhone = null;
    target.ivRightWx = null;

    // Removing the listeners drops the anonymous classes, which hold the activity through target.
    view2131624037.setOnClickListener(null);
    view2131624037 = null;
    view2131624149.setOnClickListener(null);
    view2131624149 = null;
    view2131624156.setOnClickListener(null);
    view2131624156 = null;
    view2131624158.setOnClickListener(null);
    view2131624158 = null;
    view2131624160.setOnClickListener(null);
    view2131624160 = null;

    this.target = null;
  }
}
