/*
 * Fills ReviewedTaskFragment's bound fields by finding each view in the source by id and casting
 * it to the field's type. The reload button and the freeze text also get debouncing click
 * listeners that forward to the fragment's onClick. unbind reverses all of this: it nulls the
 * fields, detaches both listeners and drops the target.
 */
package com.lanritor.weibilin.ui.personcenter.mypublish;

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

public class ReviewedTaskFragment_ViewBinding<T extends ReviewedTaskFragment> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners.
   */
  private View btnJiazaiView;

  private View tvWhatFreezeView;

  public ReviewedTaskFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // is used in that error.
    view = finder.findRequiredView(source, R.id.btn_jiazai, "field 'btnJiazai' and method 'onClick'");
    target.btnJiazai = finder.castView(view, R.id.btn_jiazai, "field 'btnJiazai'", Button.class);
    btnJiazaiView = view;
    // The debouncing listener passes the clicked view on, so onClick can tell the two buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlyviNonetwork = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'rlyviNonetwork'", RelativeLayout.class);
    target.lvTask = finder.findRequiredViewAsType(source, R.id.lv_task, "field 'lvTask'", ListView.class);
    target.mPullRefreshView = finder.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", AbPullToRefreshView.class);
    view = finder.findRequiredView(source, R.id.tv_what_freeze, "field 'tvWhatFreeze' and method 'onClick'");
    target.tvWhatFreeze = finder.castView(view, R.id.tv_what_freeze, "field 'tvWhatFreeze'", TextView.class);
    tvWhatFreezeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBalance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnJiazai = null;
    target.rlyviNonetwork = null;
    target.lvTask = null;
    target.mPullRefreshView = null;
    target.tvWhatFreeze = null;
    target.tvBalance = null;

    // Removing the listeners releases their hold on target, since each anonymous listener captures
    // it.
    btnJiazaiView.setOnClickListener(null);
    btnJiazaiView = null;
    tvWhatFreezeView.setOnClickListener(null);
    tvWhatFreezeView = null;

    this.target = null;
  }
}
