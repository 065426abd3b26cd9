/*
 * Connects MyShareActivity's six @BindView fields to views in source, and sends head_left and
 * btn_jiazai clicks to the activity's onClick. The two clickable views are kept so that unbind can
 * detach their listeners, then clear all fields and the target.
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

/**
 * <p>
 * 我转发过的文章
 */
public class MyShareActivity_ViewBinding<T extends MyShareActivity> implements Unbinder {
  /**
   * A null value means unbind has already run.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View view2131624037;

  private View view2131624302;

  public MyShareActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    // head_left is cast to RelativeLayout here, so the layout's view must be of that type or
    // binding fails.
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    view2131624037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    // The pull view must exist by initView, because setRefressData uses it at once.
    target.mPullRefreshView = finder.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", AbPullToRefreshView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.btnJiazai = null;
    target.rlyviNonetwork = null;
    target.lvTask = null;
    target.mPullRefreshView = null;

    // Removing the listeners releases their reference to target.
    view2131624037.setOnClickListener(null);
    view2131624037 = null;
    view2131624302.setOnClickListener(null);
    view2131624302 = null;

    this.target = null;
  }
}
