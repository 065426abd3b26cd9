/*
 * Connects MyFansIconActivity's Butter Knife fields to the views in source by id and sends clicks
 * on the back area, the recharge button and the reload button to the activity's single onClick.
 * Every lookup is required, so the finder fails when an id is missing or its view is of another
 * type. unbind nulls the fields, removes the three listeners and then drops the target, so it can
 * run only once.
 */
package com.lanritor.weibilin.ui.personcenter.mypublish;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class MyFansIconActivity_ViewBinding<T extends MyFansIconActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View headLeftView;

  private View btnRechargeView;

  private View btnJiazaiView;

  public MyFansIconActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // headLeft, btnRecharge and btnJiazai are each found, cast, saved and given a debounced
    // listener that passes the clicked view on to onClick, which tells them apart by id.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are plain typed lookups with no listener attached.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTask = finder.findRequiredViewAsType(source, R.id.iv_task, "field 'ivTask'", ImageView.class);
    target.tvTaskTitle = finder.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskMoney = finder.findRequiredViewAsType(source, R.id.tv_task_money, "field 'tvTaskMoney'", TextView.class);
    target.gvIcon = finder.findRequiredViewAsType(source, R.id.gv_icon, "field 'gvIcon'", GridView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onClick'");
    target.btnRecharge = finder.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.layoutContent = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.ivTask = null;
    target.tvTaskTitle = null;
    target.tvTaskMoney = null;
    target.gvIcon = null;
    target.tvNum = null;
    target.btnRecharge = null;
    target.btnJiazai = null;
    target.rlyviNonetwork = null;
    target.layoutContent = null;

    // Removing the listeners means these views no longer call into the activity once it is
    // unbound.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    btnJiazaiView.setOnClickListener(null);
    btnJiazaiView = null;

    this.target = null;
  }
}
