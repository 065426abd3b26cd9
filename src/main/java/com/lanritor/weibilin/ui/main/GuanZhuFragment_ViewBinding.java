/*
 * Assigns each @BindView field of a GuanZhuFragment from the source view by id, and wires the
 * reload button to the fragment's onClick through a debouncing listener. unbind reverses this: it
 * nulls the fields, removes the click listener and clears target, so a second unbind throws.
 */
package com.lanritor.weibilin.ui.main;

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

public class GuanZhuFragment_ViewBinding<T extends GuanZhuFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the click listener after target.btnJiazai has been nulled.
   */
  private View btnJiazaiView;

  public GuanZhuFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.headLeft = finder.findRequiredViewAsType(source, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Looked up as a plain View first because the same view both fills btnJiazai and receives the
    // listener.
    view = finder.findRequiredView(source, R.id.btn_jiazai, "field 'btnJiazai' and method 'onClick'");
    target.btnJiazai = finder.castView(view, R.id.btn_jiazai, "field 'btnJiazai'", Button.class);
    btnJiazaiView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so rapid taps trigger one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rlyviNonetwork = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'rlyviNonetwork'", RelativeLayout.class);
    target.lvStar = finder.findRequiredViewAsType(source, R.id.lv_star, "field 'lvStar'", ListView.class);
    target.mPullRefreshView = finder.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", AbPullToRefreshView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.btnJiazai = null;
    target.rlyviNonetwork = null;
    target.lvStar = null;
    target.mPullRefreshView = null;

    btnJiazaiView.setOnClickListener(null);
    btnJiazaiView = null;

    this.target = null;
  }
}
