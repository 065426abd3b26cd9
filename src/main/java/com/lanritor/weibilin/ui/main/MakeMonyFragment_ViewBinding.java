/*
 * Connects MakeMonyFragment to its layout with ButterKnife. The constructor looks each view up by
 * id in source and stores it in the matching field of the target. For btn_jiazai,
 * layout_most_share and layout_most_mony it also attaches a click listener that calls
 * target.onClick. unbind reverses this, nulling each field and detaching the three listeners, and
 * it can run once per binding.
 */
package com.lanritor.weibilin.ui.main;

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
import com.lanritor.weibilin.customview.pullview.AbPullToRefreshView;

public class MakeMonyFragment_ViewBinding<T extends MakeMonyFragment> implements Unbinder {
  /**
   * Cleared by unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * Each of these three fields keeps one clickable view, so unbind can still remove its listener
   * after the target field is nulled.
   */
  private View view2131624302;

  private View view2131624031;

  private View view2131624033;

  public MakeMonyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type; the quoted text names the field in that error.
    target.headLeft = finder.findRequiredViewAsType(source, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is found once and cast separately, so the same object serves as the field value and
    // as the view that carries the listener.
    view = finder.findRequiredView(source, R.id.btn_jiazai, "field 'btnJiazai' and method 'onClick'");
    target.btnJiazai = finder.castView(view, R.id.btn_jiazai, "field 'btnJiazai'", Button.class);
    view2131624302 = view;
    // DebouncingOnClickListener drops repeat clicks that follow too closely, then forwards to
    // target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_most_share, "field 'layoutMostShare' and method 'onClick'");
    target.layoutMostShare = finder.castView(view, R.id.layout_most_share, "field 'layoutMostShare'", RelativeLayout.class);
    view2131624031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_most_mony, "field 'layoutMostMony' and method 'onClick'");
    target.layoutMostMony = finder.castView(view, R.id.layout_most_mony, "field 'layoutMostMony'", RelativeLayout.class);
    view2131624033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutAbleJoine = finder.findRequiredViewAsType(source, R.id.layout_able_joine, "field 'layoutAbleJoine'", RelativeLayout.class);
    target.lvTask = finder.findRequiredViewAsType(source, R.id.lv_task, "field 'lvTask'", ListView.class);
    target.mPullRefreshView = finder.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", AbPullToRefreshView.class);
    target.netLayout = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'netLayout'", RelativeLayout.class);
    target.layoutContent = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.tvShareMost = finder.findRequiredViewAsType(source, R.id.tv_share_most, "field 'tvShareMost'", TextView.class);
    target.tvMoneyMost = finder.findRequiredViewAsType(source, R.id.tv_money_most, "field 'tvMoneyMost'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.btnJiazai = null;
    target.layoutMostShare = null;
    target.layoutMostMony = null;
    target.layoutAbleJoine = null;
    target.lvTask = null;
    target.mPullRefreshView = null;
    target.netLayout = null;
    target.layoutContent = null;
    target.tvShareMost = null;
    target.tvMoneyMost = null;

    // Detaching the listeners lets the views stop referencing the fragment through their anonymous
    // listeners.
    view2131624302.setOnClickListener(null);
    view2131624302 = null;
    view2131624031.setOnClickListener(null);
    view2131624031 = null;
    view2131624033.setOnClickListener(null);
    view2131624033 = null;

    this.target = null;
  }
}
