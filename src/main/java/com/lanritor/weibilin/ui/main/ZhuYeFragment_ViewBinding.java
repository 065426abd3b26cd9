/*
 * Binds the fragment's views by resource id and wires its click handlers, then undoes both on
 * request. The constructor looks up each view in `source`, checks its type, and stores it in a
 * field on `target`. Nine of the views also get a debouncing click listener that forwards to
 * `target.onClick`. The raw references to those nine views are kept here, so that `unbind` can
 * detach their listeners after the target's fields have been nulled. Calling `unbind` a second
 * time throws, because `target` is cleared at the end of the first call.
 */
package com.lanritor.weibilin.ui.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lanritor.weibilin.R;
import com.lanritor.weibilin.customview.NoScrollListView;

/**
 * Its lifetime runs from the constructor to `unbind`. While bound, both the target's view fields
 * and these listener references are set.
 */
public class ZhuYeFragment_ViewBinding<T extends ZhuYeFragment> implements Unbinder {
  /**
   * Non-null only between construction and the first `unbind`. A null value marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * The clickable views are held as untyped `View` here, separately from the typed target fields.
   * They are kept only so `unbind` can remove their listeners.
   */
  private View layoutTixianView;

  private View layoutCommonView;

  private View layoutWeekView;

  private View layoutMineView;

  private View layoutPublishView;

  private View layoutRecommendTaskView;

  private View ivProblemView;

  private View layoutProblemView;

  private View btnJiaZaiView;

  public ZhuYeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener. Each time, it is typed through
    // `castView` while the untyped reference is kept for the listener.
    View view;
    target.tvTotalIncome = finder.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.tvTodayIncome = finder.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
    target.tvAccountBalance = finder.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    // If the id is missing from `source`, Butter Knife's finder throws and names the quoted field
    // and method. A view of the wrong type makes `castView` fail the same way.
    view = finder.findRequiredView(source, R.id.layout_tixian, "field 'layoutTixian' and method 'onClick'");
    target.layoutTixian = finder.castView(view, R.id.layout_tixian, "field 'layoutTixian'", LinearLayout.class);
    layoutTixianView = view;
    // Butter Knife's debouncing listener ignores further clicks on any such listener until the
    // pending click has been posted. A double tap therefore calls `onClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine clickable views share this one handler, so `onClick` must tell them apart by
        // `view.getId()`.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_common, "field 'layoutCommon' and method 'onClick'");
    target.layoutCommon = finder.castView(view, R.id.layout_common, "field 'layoutCommon'", LinearLayout.class);
    layoutCommonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_week, "field 'layoutWeek' and method 'onClick'");
    target.layoutWeek = finder.castView(view, R.id.layout_week, "field 'layoutWeek'", LinearLayout.class);
    layoutWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_mine, "field 'layoutMine' and method 'onClick'");
    target.layoutMine = finder.castView(view, R.id.layout_mine, "field 'layoutMine'", LinearLayout.class);
    layoutMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_publish, "field 'layoutPublish' and method 'onClick'");
    target.layoutPublish = finder.castView(view, R.id.layout_publish, "field 'layoutPublish'", LinearLayout.class);
    layoutPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The banner is bound as a field only and gets no click listener here.
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    view = finder.findRequiredView(source, R.id.layout_recommend_task, "field 'layoutRecommendTask' and method 'onClick'");
    target.layoutRecommendTask = finder.castView(view, R.id.layout_recommend_task, "field 'layoutRecommendTask'", RelativeLayout.class);
    layoutRecommendTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvRecommendTask = finder.findRequiredViewAsType(source, R.id.lv_recommend_task, "field 'lvRecommendTask'", NoScrollListView.class);
    view = finder.findRequiredView(source, R.id.iv_problem, "field 'ivProblem' and method 'onClick'");
    target.ivProblem = finder.castView(view, R.id.iv_problem, "field 'ivProblem'", ImageView.class);
    ivProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_problem, "field 'layoutProblem' and method 'onClick'");
    target.layoutProblem = finder.castView(view, R.id.layout_problem, "field 'layoutProblem'", RelativeLayout.class);
    layoutProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout, the no-network layout and the content layout are bound without
    // listeners.
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.netLayout = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'netLayout'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.btn_jiazai, "field 'btnJiaZai' and method 'onClick'");
    target.btnJiaZai = finder.castView(view, R.id.btn_jiazai, "field 'btnJiaZai'", Button.class);
    btnJiaZaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutContent = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The guard makes a repeated `unbind` fail loudly instead of calling `setOnClickListener` on
    // the nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling these fields stops the fragment from holding on to the views once they have been
    // unbound.
    target.tvTotalIncome = null;
    target.tvTodayIncome = null;
    target.tvAccountBalance = null;
    target.layoutTixian = null;
    target.layoutCommon = null;
    target.layoutWeek = null;
    target.layoutMine = null;
    target.layoutPublish = null;
    target.banner = null;
    target.layoutRecommendTask = null;
    target.lvRecommendTask = null;
    target.ivProblem = null;
    target.layoutProblem = null;
    target.mRefreshLayout = null;
    target.netLayout = null;
    target.btnJiaZai = null;
    target.layoutContent = null;

    // Each listener captures `target`, so it is detached before the view reference is dropped.
    // Otherwise the view would keep the fragment reachable.
    layoutTixianView.setOnClickListener(null);
    layoutTixianView = null;
    layoutCommonView.setOnClickListener(null);
    layoutCommonView = null;
    layoutWeekView.setOnClickListener(null);
    layoutWeekView = null;
    layoutMineView.setOnClickListener(null);
    layoutMineView = null;
    layoutPublishView.setOnClickListener(null);
    layoutPublishView = null;
    layoutRecommendTaskView.setOnClickListener(null);
    layoutRecommendTaskView = null;
    ivProblemView.setOnClickListener(null);
    ivProblemView = null;
    layoutProblemView.setOnClickListener(null);
    layoutProblemView = null;
    btnJiaZaiView.setOnClickListener(null);
    btnJiaZaiView = null;

    // This is cleared last, which arms the guard at the top for any later call.
    this.target = null;
  }
}
