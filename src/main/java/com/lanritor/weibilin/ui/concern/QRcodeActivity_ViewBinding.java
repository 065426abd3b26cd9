/*
 * Connects a QRcodeActivity to its layout: the constructor looks up six required views through the
 * Finder, stores them in the activity's fields, and routes clicks on head_left and iv_qrcode to
 * the activity's onClick. unbind reverses all of this and may run only once per binding; a second
 * call throws.
 */
package com.lanritor.weibilin.ui.concern;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

/**
 * Because of the type parameter, subclasses of QRcodeActivity can reuse this binding, since it
 * only touches fields and onClick declared on QRcodeActivity.
 */
public class QRcodeActivity_ViewBinding<T extends QRcodeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the head_left view only so unbind can remove its click listener.
   */
  private View view2131624037;

  private View view2131624110;

  public QRcodeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the ID is absent, so a
    // layout without head_left stops binding here.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    view2131624037 = view;
    // Clicks pass through the debouncing listener, which filters rapid repeats, and then reach the
    // activity's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.headRight = finder.findRequiredViewAsType(source, R.id.head_right, "field 'headRight'", RelativeLayout.class);
    target.btnJiazai = finder.findRequiredViewAsType(source, R.id.btn_jiazai, "field 'btnJiazai'", Button.class);
    target.rlyviNonetwork = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'rlyviNonetwork'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode' and method 'onClick'");
    target.ivQrcode = finder.castView(view, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    view2131624110 = view;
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
    // A null target means unbind already ran, and the stored views are already null, so the guard
    // gives a clear error instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.headRight = null;
    target.btnJiazai = null;
    target.rlyviNonetwork = null;
    target.ivQrcode = null;

    // Detaching the anonymous listeners, which capture target, stops the views from holding a
    // reference back to the activity.
    view2131624037.setOnClickListener(null);
    view2131624037 = null;
    view2131624110.setOnClickListener(null);
    view2131624110 = null;

    this.target = null;
  }
}
