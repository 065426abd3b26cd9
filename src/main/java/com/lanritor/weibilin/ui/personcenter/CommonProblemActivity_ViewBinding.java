/*
 * Connects CommonProblemActivity's header, title, expandable list, retry button and no-network
 * panel to its fields by view id. Clicks on the back area and the retry button both go to the
 * activity's single onClick(View). The constructor fails on the first missing or mistyped id.
 * unbind clears the fields and listeners in turn and then the target, so calling it twice throws.
 */
package com.lanritor.weibilin.ui.personcenter;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

/**
 * Binds CommonProblemActivity's views; the back button and the retry button go to its onClick(View).
 */
public class CommonProblemActivity_ViewBinding<T extends CommonProblemActivity> implements Unbinder {
  protected T target;

  private View headLeftView;

  /**
   * Together with headLeftView, kept only so unbind can remove the click listener it set.
   */
  private View btnJiazaiView;

  public CommonProblemActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing head_left id fails here with this description in the exception message.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // The debounced listener drops a click that comes too soon after another debounced click, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The list is bound as an ExpandableListView, so the layout's lv_common must be one.
    target.lvCommon = finder.findRequiredViewAsType(source, R.id.lv_common, "field 'lvCommon'", ExpandableListView.class);
    view = finder.findRequiredView(source, R.id.btn_jiazai, "field 'btnJiazai' and method 'onClick'");
    // The retry button shares onClick with the back area, so the handler must tell the two apart
    // by the clicked view.
    target.btnJiazai = finder.castView(view, R.id.btn_jiazai, "field 'btnJiazai'", Button.class);
    btnJiazaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlyviNonetwork = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'rlyviNonetwork'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headLeft = null;
    target.tvTitle = null;
    target.lvCommon = null;
    target.btnJiazai = null;
    target.rlyviNonetwork = null;

    // Each listener is removed before its reference is dropped, so the views no longer reference
    // the activity.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    btnJiazaiView.setOnClickListener(null);
    btnJiazaiView = null;

    this.target = null;
  }
}
