/*
 * Connects OnlineServiceActivity's header, title, QR code image, retry button and no-network panel
 * to its fields by view id. Clicks on the back area, the QR code and the retry button all reach
 * the activity's single onClick(View). The constructor fails on the first id that is missing or
 * has the wrong type. unbind nulls the fields, removes the three listeners and clears the target,
 * so a repeated call throws.
 */
package com.lanritor.weibilin.ui.personcenter;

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
 * Binds OnlineServiceActivity's views; the back button, the QR code and the retry button go to its onClick(View).
 */
public class OnlineServiceActivity_ViewBinding<T extends OnlineServiceActivity> implements Unbinder {
  protected T target;

  /**
   * These three references exist only so unbind can remove the listeners set on them.
   */
  private View headLeftView;

  private View ivQrcodeView;

  private View btnJiazaiView;

  public OnlineServiceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing head_left id fails here, naming both the field and the onClick method in the
    // exception message.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // The debounced listener drops a click that comes too soon after another debounced click, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The QR code image is clickable as well and must be an ImageView, or castView fails while
    // binding.
    view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode' and method 'onClick'");
    target.ivQrcode = finder.castView(view, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    ivQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The retry button is the third view that shares onClick, so the handler must tell all three
    // apart by the clicked view.
    view = finder.findRequiredView(source, R.id.btn_jiazai, "field 'btnJiazai' and method 'onClick'");
    target.btnJiazai = finder.castView(view, R.id.btn_jiazai, "field 'btnJiazai'", Button.class);
    btnJiazaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The no-network panel is display-only and gets no listener.
    target.rlyviNonetwork = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'rlyviNonetwork'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headLeft = null;
    target.tvTitle = null;
    target.ivQrcode = null;
    target.btnJiazai = null;
    target.rlyviNonetwork = null;

    headLeftView.setOnClickListener(null);
    headLeftView = null;
    // Each listener is removed before its reference is dropped, so the views no longer reference
    // the activity.
    ivQrcodeView.setOnClickListener(null);
    ivQrcodeView = null;
    btnJiazaiView.setOnClickListener(null);
    btnJiazaiView = null;

    this.target = null;
  }
}
