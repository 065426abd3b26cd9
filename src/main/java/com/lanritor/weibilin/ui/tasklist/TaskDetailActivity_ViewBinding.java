/*
 * Fills the 21 view fields of a TaskDetailActivity by id from source. Clicks on six of them go to
 * the activity's single onClick(View): both header areas, the reload button, the two star buttons
 * and the share layout. Every lookup is required, so a layout missing any id stops the binding
 * with an error. unbind() clears all fields and listeners once and throws if called again.
 */
package com.lanritor.weibilin.ui.tasklist;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.customview.CircleImageView;
import com.lanritor.weibilin.customview.NoScrollListView;

public class TaskDetailActivity_ViewBinding<T extends TaskDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is also held here, because unbind nulls the target's fields before
   * removing the listeners and needs its own references.
   */
  private View headLeftView;

  private View headRightView;

  private View btnJiazaiView;

  private View btnStarHostView;

  private View btnStarAppView;

  private View layoutShareView;

  public TaskDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is not found, naming the
    // field and the method.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // A debouncing listener, so quick repeated taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onClick can tell the six sources apart by their
        // id.
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHeadRight = finder.findRequiredViewAsType(source, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    view = finder.findRequiredView(source, R.id.head_right, "field 'headRight' and method 'onClick'");
    target.headRight = finder.castView(view, R.id.head_right, "field 'headRight'", RelativeLayout.class);
    headRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The reload button here goes to the shared onClick rather than to a method of its own.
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
    target.tvTaskTitle = finder.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskTime = finder.findRequiredViewAsType(source, R.id.tv_task_time, "field 'tvTaskTime'", TextView.class);
    // The field is typed as CircleImageView, so the view with this id must be of that class or the
    // cast fails.
    target.ivTaskhostIcon = finder.findRequiredViewAsType(source, R.id.iv_taskhost_icon, "field 'ivTaskhostIcon'", CircleImageView.class);
    target.tvHostName = finder.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TextView.class);
    target.tvReadNum = finder.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTaskContent = finder.findRequiredViewAsType(source, R.id.tv_task_content, "field 'tvTaskContent'", TextView.class);
    // Likewise, the view with this id must be a NoScrollListView.
    target.lvTaskImg = finder.findRequiredViewAsType(source, R.id.lv_task_img, "field 'lvTaskImg'", NoScrollListView.class);
    target.tvTaskRemark = finder.findRequiredViewAsType(source, R.id.tv_task_remark, "field 'tvTaskRemark'", TextView.class);
    target.tvTaskMoney = finder.findRequiredViewAsType(source, R.id.tv_task_money, "field 'tvTaskMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_star_host, "field 'btnStarHost' and method 'onClick'");
    target.btnStarHost = finder.castView(view, R.id.btn_star_host, "field 'btnStarHost'", Button.class);
    btnStarHostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_star_app, "field 'btnStarApp' and method 'onClick'");
    target.btnStarApp = finder.castView(view, R.id.btn_star_app, "field 'btnStarApp'", Button.class);
    btnStarAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The share area is a RelativeLayout, not a button, yet it is clickable through the same
    // onClick.
    view = finder.findRequiredView(source, R.id.layout_share, "field 'layoutShare' and method 'onClick'");
    target.layoutShare = finder.castView(view, R.id.layout_share, "field 'layoutShare'", RelativeLayout.class);
    layoutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutContent = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    // This is the last lookup. A failure above stops the constructor early, leaving every later
    // field unset.
    target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so a second unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared first; the listeners are removed afterwards through the saved view
    // references.
    target.headLeft = null;
    target.tvTitle = null;
    target.tvHeadRight = null;
    target.headRight = null;
    target.btnJiazai = null;
    target.rlyviNonetwork = null;
    target.tvTaskTitle = null;
    target.tvTaskTime = null;
    target.ivTaskhostIcon = null;
    target.tvHostName = null;
    target.tvReadNum = null;
    target.viewPager = null;
    target.tvTaskContent = null;
    target.lvTaskImg = null;
    target.tvTaskRemark = null;
    target.tvTaskMoney = null;
    target.btnStarHost = null;
    target.btnStarApp = null;
    target.layoutShare = null;
    target.layoutContent = null;
    target.webView = null;

    // Removing each listener drops the anonymous listener object, which holds the activity as
    // target.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    headRightView.setOnClickListener(null);
    headRightView = null;
    btnJiazaiView.setOnClickListener(null);
    btnJiazaiView = null;
    btnStarHostView.setOnClickListener(null);
    btnStarHostView = null;
    btnStarAppView.setOnClickListener(null);
    btnStarAppView = null;
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;

    this.target = null;
  }
}
