/*
 * Looks up the activity's six views by id in the source and assigns them to its fields. head_left,
 * btn_jiazai and tv_url also get debouncing click listeners that call the activity's onClick.
 * Those three views are kept in this object's own fields so that unbind can detach their listeners
 * after it has cleared the target's fields.
 */
package com.lanritor.weibilin.ui.publish;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class PcEditUrlActivity_ViewBinding<T extends PcEditUrlActivity> implements Unbinder {
  protected T target;

  private View headLeftView;

  private View btnJiazaiView;

  private View tvUrlView;

  /**
   * findRequiredView fails when an id is absent from the layout, and the description string names
   * the field and method involved. The one `view` variable is reused for each clickable view
   * before it is stored.
   */
  public PcEditUrlActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_jiazai, "field 'btnJiazai' and method 'onClick'");
    target.btnJiazai = finder.castView(view, R.id.btn_jiazai, "field 'btnJiazai'", Button.class);
    btnJiazaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlyviNonetwork = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'rlyviNonetwork'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_url, "field 'tvUrl' and method 'onClick'");
    target.tvUrl = finder.castView(view, R.id.tv_url, "field 'tvUrl'", TextView.class);
    tvUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.layoutContent = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
  }

  /**
   * Works only once: target is nulled at the end, so a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.btnJiazai = null;
    target.rlyviNonetwork = null;
    target.tvUrl = null;
    target.layoutContent = null;

    // The anonymous listeners capture target, so removing them drops the views' references back to
    // the activity.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    btnJiazaiView.setOnClickListener(null);
    btnJiazaiView = null;
    tvUrlView.setOnClickListener(null);
    tvUrlView = null;

    this.target = null;
  }
}
