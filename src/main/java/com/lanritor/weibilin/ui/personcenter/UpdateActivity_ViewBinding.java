/*
 * Connects UpdateActivity's annotated fields to views found in the given source and routes clicks
 * on head_left, btn_jiazai and btn_vision to its onClick. The constructor fills the target's
 * fields through Finder, which fails on any missing id or wrong view type. It also keeps the three
 * clickable views privately so unbind can detach their listeners. unbind nulls every bound field
 * and listener, and a second call throws.
 */
package com.lanritor.weibilin.ui.personcenter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class UpdateActivity_ViewBinding<T extends UpdateActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener after the target's own field is cleared.
   */
  private View headLeftView;

  private View btnJiazaiView;

  private View btnVisionView;

  public UpdateActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one is handled, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTitle has no click handler, so lookup and cast happen in one step.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_jiazai, "field 'btnJiazai' and method 'onClick'");
    target.btnJiazai = finder.castView(view, R.id.btn_jiazai, "field 'btnJiazai'", Button.class);
    btnJiazaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlyviNonetwork = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'rlyviNonetwork'", RelativeLayout.class);
    target.tvVision = finder.findRequiredViewAsType(source, R.id.tv_vision, "field 'tvVision'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_vision, "field 'btnVision' and method 'onClick'");
    target.btnVision = finder.castView(view, R.id.btn_vision, "field 'btnVision'", Button.class);
    btnVisionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutContent = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of failing
    // on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headLeft = null;
    target.tvTitle = null;
    target.btnJiazai = null;
    target.rlyviNonetwork = null;
    target.tvVision = null;
    target.btnVision = null;
    target.layoutContent = null;

    // Detaching the listeners stops the views from holding the target through the anonymous
    // listener classes.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    btnJiazaiView.setOnClickListener(null);
    btnJiazaiView = null;
    btnVisionView.setOnClickListener(null);
    btnVisionView = null;

    this.target = null;
  }
}
