/*
 * Connects MineFragment's view fields to views looked up by id in the source, and routes clicks on
 * every entry row, the message and income texts and the retry button to the fragment's single
 * onClick(View). The constructor does all the binding at once and fails on the first id that is
 * missing or has the wrong view type. unbind reverses it: it nulls the fragment's fields, removes
 * each click listener, then drops the target so a second call throws. Every clickable view is kept
 * in a private field so unbind can reach it after the fragment's own fields are cleared.
 */
package com.lanritor.weibilin.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.customview.CircleImageView;

/**
 * Binds MineFragment's views to its fields; every entry row and the retry button go to its onClick(View).
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Set back to null in unbind; that null is what makes a repeated unbind throw.
   */
  protected T target;

  /**
   * Private references to the clickable views exist only so unbind can remove their listeners
   * after the fragment's fields are nulled.
   */
  private View layoutPersonMegView;

  private View tvMessageView;

  private View tvInOutComeView;

  private View layoutProblemView;

  private View layoutOnlineView;

  private View layoutUpdateView;

  private View layoutAboutUsView;

  private View layoutMyShareView;

  private View layoutMyPublishView;

  private View layoutMyHistoryView;

  private View layoutRechargeView;

  private View layoutSettingView;

  private View btnJiaZaiView;

  public MineFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this description when the id is not in the
    // source, so a layout missing a row fails at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.layout_person_meg, "field 'layoutPersonMeg' and method 'onClick'");
    // castView checks the found view against the field's type, here RelativeLayout, before it is
    // assigned.
    target.layoutPersonMeg = finder.castView(view, R.id.layout_person_meg, "field 'layoutPersonMeg'", RelativeLayout.class);
    layoutPersonMegView = view;
    // The debouncing listener ignores a click that comes too soon after another debounced click,
    // so a quick double tap on a row reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All rows share one handler; onClick tells them apart from the clicked view p0, normally
        // by its id.
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in one call and get no private
    // reference, because unbind has no listener to remove from them.
    target.tvMineName = finder.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onClick'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_in_out_come, "field 'tvInOutCome' and method 'onClick'");
    target.tvInOutCome = finder.castView(view, R.id.tv_in_out_come, "field 'tvInOutCome'", TextView.class);
    tvInOutComeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each remaining entry row repeats the same steps: look up the required view, type-check it
    // into the fragment's field, keep the reference, then attach the debounced listener that
    // forwards to onClick.
    view = finder.findRequiredView(source, R.id.layout_problem, "field 'layoutProblem' and method 'onClick'");
    target.layoutProblem = finder.castView(view, R.id.layout_problem, "field 'layoutProblem'", RelativeLayout.class);
    layoutProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_online, "field 'layoutOnline' and method 'onClick'");
    target.layoutOnline = finder.castView(view, R.id.layout_online, "field 'layoutOnline'", RelativeLayout.class);
    layoutOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_update, "field 'layoutUpdate' and method 'onClick'");
    target.layoutUpdate = finder.castView(view, R.id.layout_update, "field 'layoutUpdate'", RelativeLayout.class);
    layoutUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_about_us, "field 'layoutAboutUs' and method 'onClick'");
    target.layoutAboutUs = finder.castView(view, R.id.layout_about_us, "field 'layoutAboutUs'", RelativeLayout.class);
    layoutAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_my_share, "field 'layoutMyShare' and method 'onClick'");
    target.layoutMyShare = finder.castView(view, R.id.layout_my_share, "field 'layoutMyShare'", RelativeLayout.class);
    layoutMyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_my_publish, "field 'layoutMyPublish' and method 'onClick'");
    target.layoutMyPublish = finder.castView(view, R.id.layout_my_publish, "field 'layoutMyPublish'", RelativeLayout.class);
    layoutMyPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_my_history, "field 'layoutMyHistory' and method 'onClick'");
    target.layoutMyHistory = finder.castView(view, R.id.layout_my_history, "field 'layoutMyHistory'", RelativeLayout.class);
    layoutMyHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_recharge, "field 'layoutRecharge' and method 'onClick'");
    target.layoutRecharge = finder.castView(view, R.id.layout_recharge, "field 'layoutRecharge'", RelativeLayout.class);
    layoutRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting, "field 'layoutSetting' and method 'onClick'");
    target.layoutSetting = finder.castView(view, R.id.layout_setting, "field 'layoutSetting'", RelativeLayout.class);
    layoutSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar is bound as the project's CircleImageView, so the layout must declare that exact
    // class or a subclass of it.
    target.ivMineIcon = finder.findRequiredViewAsType(source, R.id.iv_mine_icon, "field 'ivMineIcon'", CircleImageView.class);
    // The retry button uses the same shared onClick, so the handler must also recognise this id.
    view = finder.findRequiredView(source, R.id.btn_jiazai, "field 'btnJiaZai' and method 'onClick'");
    target.btnJiaZai = finder.castView(view, R.id.btn_jiazai, "field 'btnJiaZai'", Button.class);
    btnJiaZaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both containers are bound without listeners; going by the names, they look like the
    // no-network panel and the normal content area.
    target.netLayout = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'netLayout'", RelativeLayout.class);
    target.layoutContent = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fields are nulled first, so the fragment holds no views once it is unbound.
    target.layoutPersonMeg = null;
    target.tvMineName = null;
    target.tvMessage = null;
    target.tvInOutCome = null;
    target.layoutProblem = null;
    target.layoutOnline = null;
    target.layoutUpdate = null;
    target.layoutAboutUs = null;
    target.layoutMyShare = null;
    target.layoutMyPublish = null;
    target.layoutMyHistory = null;
    target.layoutRecharge = null;
    target.layoutSetting = null;
    target.ivMineIcon = null;
    target.btnJiaZai = null;
    target.netLayout = null;
    target.layoutContent = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // anonymous listeners that capture the target.
    layoutPersonMegView.setOnClickListener(null);
    layoutPersonMegView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    tvInOutComeView.setOnClickListener(null);
    tvInOutComeView = null;
    layoutProblemView.setOnClickListener(null);
    layoutProblemView = null;
    layoutOnlineView.setOnClickListener(null);
    layoutOnlineView = null;
    layoutUpdateView.setOnClickListener(null);
    layoutUpdateView = null;
    layoutAboutUsView.setOnClickListener(null);
    layoutAboutUsView = null;
    layoutMyShareView.setOnClickListener(null);
    layoutMyShareView = null;
    layoutMyPublishView.setOnClickListener(null);
    layoutMyPublishView = null;
    layoutMyHistoryView.setOnClickListener(null);
    layoutMyHistoryView = null;
    layoutRechargeView.setOnClickListener(null);
    layoutRechargeView = null;
    layoutSettingView.setOnClickListener(null);
    layoutSettingView = null;
    btnJiaZaiView.setOnClickListener(null);
    btnJiaZaiView = null;

    // Cleared last, so the guard above trips only after a complete unbind.
    this.target = null;
  }
}
