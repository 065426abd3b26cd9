/*
 * Fills each bound view field of an AdHostActivity with the view found in source, and routes
 * clicks on head_left and btn_jiazai to the activity's onClick. The constructor does every lookup
 * at once. unbind reverses this: it nulls the fields, removes both click listeners and drops the
 * target, so a second unbind throws.
 */
package com.lanritor.weibilin.ui.concern;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.customview.CircleImageView;
import com.lanritor.weibilin.customview.pullview.AbPullToRefreshView;

public class AdHostActivity_ViewBinding<T extends AdHostActivity> implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View headLeftView;

  private View btnJiazaiView;

  public AdHostActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the layout lacks this
    // id.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled.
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
    target.rlyviNonetwork = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'rlyviNonetwork'", RelativeLayout.class);
    target.ivHostIcon = finder.findRequiredViewAsType(source, R.id.iv_host_icon, "field 'ivHostIcon'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.lvAd = finder.findRequiredViewAsType(source, R.id.lv_ad, "field 'lvAd'", ListView.class);
    target.mPullRefreshView = finder.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", AbPullToRefreshView.class);
    target.layoutContent = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.btnJiazai = null;
    target.rlyviNonetwork = null;
    target.ivHostIcon = null;
    target.tvName = null;
    target.lvAd = null;
    target.mPullRefreshView = null;
    target.layoutContent = null;

    // Removing the listeners releases their references to the activity.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    btnJiazaiView.setOnClickListener(null);
    btnJiazaiView = null;

    this.target = null;
  }
}
