/*
 * Binds AboutUsWebActivity's five view fields from source, sending back-area taps to onClick and
 * retry-button taps to jiazai. unbind clears the fields, removes both listeners and then clears
 * target. headLeftView and btnJiazaiView are kept only so that unbind can reach them.
 */
package com.lanritor.weibilin.ui.personcenter;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class AboutUsWebActivity_ViewBinding<T extends AboutUsWebActivity> implements Unbinder {
  protected T target;

  private View headLeftView;

  private View btnJiazaiView;

  public AboutUsWebActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Unlike the back area, the retry button is routed to jiazai, so here the two bound views call
    // different methods.
    view = finder.findRequiredView(source, R.id.btn_jiazai, "field 'btnJiazai' and method 'jiazai'");
    target.btnJiazai = finder.castView(view, R.id.btn_jiazai, "field 'btnJiazai'", Button.class);
    btnJiazaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jiazai(p0);
      }
    });
    target.rlyviNonetwork = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'rlyviNonetwork'", RelativeLayout.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.btnJiazai = null;
    target.rlyviNonetwork = null;
    target.webview = null;

    headLeftView.setOnClickListener(null);
    headLeftView = null;
    btnJiazaiView.setOnClickListener(null);
    btnJiazaiView = null;

    this.target = null;
  }
}
