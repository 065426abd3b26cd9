/*
 * Binds six views of a MyHistoryActivity to its fields by id using the Finder, failing when a
 * required id is missing. btn_jiazai and head_left also get debounced listeners that both call
 * target.onClick, which switches on the view id. Both views are kept in private fields so unbind
 * can detach their listeners. unbind clears every field and listener and then nulls target, so
 * calling it twice throws IllegalStateException.
 */
package com.lanritor.weibilin.ui.personcenter;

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

public class MyHistoryActivity_ViewBinding<T extends MyHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the retry button's listener; the next field does the same for
   * head_left.
   */
  private View view2131624302;

  private View view2131624037;

  public MyHistoryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_jiazai, "field 'btnJiazai' and method 'onClick'");
    target.btnJiazai = finder.castView(view, R.id.btn_jiazai, "field 'btnJiazai'", Button.class);
    view2131624302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlyviNonetwork = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'rlyviNonetwork'", RelativeLayout.class);
    target.lvTask = finder.findRequiredViewAsType(source, R.id.lv_task, "field 'lvTask'", ListView.class);
    target.mPullRefreshView = finder.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", AbPullToRefreshView.class);
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    // The cast must match the field's declared RelativeLayout type, or the lookup fails.
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    view2131624037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Prevents a second unbind from running against fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btnJiazai = null;
    target.rlyviNonetwork = null;
    target.lvTask = null;
    target.mPullRefreshView = null;
    target.headLeft = null;
    target.tvTitle = null;

    // Listeners are detached before the saved references are dropped.
    view2131624302.setOnClickListener(null);
    view2131624302 = null;
    view2131624037.setOnClickListener(null);
    view2131624037 = null;

    // Cleared last, which marks the bindings as gone for the guard above.
    this.target = null;
  }
}
