/*
 * Binds the task-review screen's views into fields of the target activity and sends clicks on the
 * back header and the reload button to the activity's onClick(View). The constructor looks up
 * every view by id in source through Finder. Required lookups throw if a view is missing or has
 * the wrong type, so the layout must contain all thirteen ids. The two clickable views are also
 * kept here so that unbind can detach their listeners. unbind must follow construction exactly
 * once; a second call finds target null and throws.
 */
package com.lanritor.weibilin.ui.personcenter.mypublish;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.customview.NoScrollListView;

public class TaskReviewedActivity_ViewBinding<T extends TaskReviewedActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind; the null check at the start of unbind relies on it to refuse a
   * second call.
   */
  protected T target;

  /**
   * Kept apart from target.headLeft because unbind clears the target's fields before it removes
   * listeners.
   */
  private View headLeftView;

  private View btnJiazaiView;

  public TaskReviewedActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description text is used only in the exception message when the lookup fails.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // Both clickable views call the same target.onClick, so that method has to branch on the
    // view's id. The debouncing listener suppresses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // The remaining fields only need a typed lookup with no listener, so findRequiredViewAsType is
    // enough and no view is kept.
    target.rlyviNonetwork = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'rlyviNonetwork'", RelativeLayout.class);
    target.ivPersonIcon = finder.findRequiredViewAsType(source, R.id.iv_person_icon, "field 'ivPersonIcon'", ImageView.class);
    target.tvTaskTitle = finder.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvReward = finder.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvPublishMoney = finder.findRequiredViewAsType(source, R.id.tv_publish_money, "field 'tvPublishMoney'", TextView.class);
    target.tvBalance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvSharePersonNum = finder.findRequiredViewAsType(source, R.id.tv_share_person_num, "field 'tvSharePersonNum'", TextView.class);
    target.tvNeedPersonNum = finder.findRequiredViewAsType(source, R.id.tv_need_person_num, "field 'tvNeedPersonNum'", TextView.class);
    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScrollListView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against double unbind, which would otherwise reach the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.btnJiazai = null;
    target.rlyviNonetwork = null;
    target.ivPersonIcon = null;
    target.tvTaskTitle = null;
    target.tvReward = null;
    target.tvPublishMoney = null;
    target.tvBalance = null;
    target.tvSharePersonNum = null;
    target.tvNeedPersonNum = null;
    target.listview = null;
    target.scrollView = null;

    // The listeners hold a reference to target; clearing them stops the views from keeping the
    // activity alive.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    btnJiazaiView.setOnClickListener(null);
    btnJiazaiView = null;

    this.target = null;
  }
}
