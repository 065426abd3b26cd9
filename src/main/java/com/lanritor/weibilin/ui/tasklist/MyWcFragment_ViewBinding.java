/*
 * Looks up MyWcFragment's views by id in the given source, assigns them to its fields, and wires
 * the reload button's click to jiazai. Every lookup is required and typed, so a missing id or a
 * mismatched view class fails in the constructor. unbind nulls all five fields, detaches the
 * button listener and clears target; calling it twice throws IllegalStateException.
 */
package com.lanritor.weibilin.ui.tasklist;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.customview.pullview.AbPullToRefreshView;

public class MyWcFragment_ViewBinding<T extends MyWcFragment> implements Unbinder {
  protected T target;

  /**
   * Kept here as well so unbind can detach the listener after target.btnJiazai has been nulled.
   */
  private View btnJiazaiView;

  public MyWcFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_jiazai, "field 'btnJiazai' and method 'jiazai'");
    target.btnJiazai = finder.castView(view, R.id.btn_jiazai, "field 'btnJiazai'", Button.class);
    btnJiazaiView = view;
    // Debounced listener: a click that comes too soon after a previous one is ignored, so one tap
    // triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jiazai();
      }
    });
    target.rlyviNonetwork = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'rlyviNonetwork'", RelativeLayout.class);
    target.lvTask = finder.findRequiredViewAsType(source, R.id.lv_task, "field 'lvTask'", ListView.class);
    target.mPullRefreshView = finder.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", AbPullToRefreshView.class);
    target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so this check catches a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnJiazai = null;
    target.rlyviNonetwork = null;
    target.lvTask = null;
    target.mPullRefreshView = null;
    target.tvTips = null;

    btnJiazaiView.setOnClickListener(null);
    btnJiazaiView = null;

    this.target = null;
  }
}
