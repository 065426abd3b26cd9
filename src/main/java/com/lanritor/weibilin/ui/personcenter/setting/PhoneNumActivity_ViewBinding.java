/*
 * Binds PhoneNumActivity's views. It finds every annotated id in the source, assigns the views to
 * the target's fields, and attaches debouncing click listeners to the back area, the
 * get-check-code text and the confirm button, each forwarding to target.onClick. The clickable
 * views are kept in private fields because unbind must clear their listeners. unbind also nulls
 * every bound field and finally the target, so calling it twice throws IllegalStateException. A
 * missing id fails the required lookup, and the message names the field or method.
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

public class PhoneNumActivity_ViewBinding<T extends PhoneNumActivity> implements Unbinder {
  protected T target;

  /**
   * Stored back-area view so unbind can remove its listener.
   */
  private View view2131624037;

  private View view2131624059;

  private View view2131624114;

  public PhoneNumActivity_ViewBinding(final T target, Finder finder, Object source) {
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
    target.tvHeadRight = finder.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    target.etOldPwd = finder.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etCheckcode = finder.findRequiredViewAsType(source, R.id.et_checkcode, "field 'etCheckcode'", EditText.class);
    // The check-code text is both a field and a click target: one lookup serves the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_get_checkcode, "field 'tvGetCheckcode' and method 'onClick'");
    target.tvGetCheckcode = finder.castView(view, R.id.tv_get_checkcode, "field 'tvGetCheckcode'", TextView.class);
    view2131624059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button follows the same pattern: found once, cast into the field and stored for
    // unbind.
    view = finder.findRequiredView(source, R.id.btn_sure_bangding, "field 'btnSureBangding' and method 'onClick'");
    target.btnSureBangding = finder.castView(view, R.id.btn_sure_bangding, "field 'btnSureBangding'", Button.class);
    view2131624114 = view;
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
    // A cleared target means the bindings are already gone, so a repeat unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.tvHeadRight = null;
    target.etOldPwd = null;
    target.etCheckcode = null;
    target.tvGetCheckcode = null;
    target.btnSureBangding = null;

    // Listeners are removed after the fields are nulled; the stored views are the only remaining
    // references to them.
    view2131624037.setOnClickListener(null);
    view2131624037 = null;
    view2131624059.setOnClickListener(null);
    view2131624059 = null;
    view2131624114.setOnClickListener(null);
    view2131624114 = null;

    this.target = null;
  }
}
