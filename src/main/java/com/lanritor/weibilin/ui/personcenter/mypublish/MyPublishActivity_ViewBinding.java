/*
 * Wires MyPublishActivity's views from a layout source into the activity's fields and sends clicks
 * on the back area and the two tab labels to the activity's onClick(View). The constructor does
 * every lookup at once. The three clickable views are also kept in private fields so that unbind()
 * can detach their listeners. unbind() may run only once, and after it the activity's view fields
 * are null.
 */
package com.lanritor.weibilin.ui.personcenter.mypublish;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

/**
 * Binds MyPublishActivity's views; the back button and both tabs go to its onClick(View).
 */
public class MyPublishActivity_ViewBinding<T extends MyPublishActivity> implements Unbinder {
  /**
   * Kept so that unbind() clears the same activity the constructor filled. It is null after
   * unbinding, which is what makes a second unbind() throw.
   */
  protected T target;

  /**
   * Kept only for unbind(), which must reach this same view to remove its click listener.
   */
  private View headLeftView;

  private View tvMyarticleView;

  private View tvReviewedTaskView;

  public MyPublishActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the layout has no such id, so a
    // renamed id shows up at bind time as an error naming the field and the method.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // The debouncing listener collapses rapid repeated taps into a single onClick call; the two
    // tabs below use the same kind of listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlyviNonetwork = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'rlyviNonetwork'", RelativeLayout.class);
    target.btnJiazai = finder.findRequiredViewAsType(source, R.id.btn_jiazai, "field 'btnJiazai'", Button.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.tv_myarticle, "field 'tvMyarticle' and method 'onClick'");
    target.tvMyarticle = finder.castView(view, R.id.tv_myarticle, "field 'tvMyarticle'", TextView.class);
    tvMyarticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reviewed_task, "field 'tvReviewedTask' and method 'onClick'");
    target.tvReviewedTask = finder.castView(view, R.id.tv_reviewed_task, "field 'tvReviewedTask'", TextView.class);
    tvReviewedTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headLeft = null;
    target.tvTitle = null;
    target.rlyviNonetwork = null;
    target.btnJiazai = null;
    target.viewPager = null;
    target.line = null;
    target.tvMyarticle = null;
    target.tvReviewedTask = null;

    // Listeners are cleared so that a tap after unbinding can't call onClick on the unbound
    // activity, which each anonymous listener still captures.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    tvMyarticleView.setOnClickListener(null);
    tvMyarticleView = null;
    tvReviewedTaskView.setOnClickListener(null);
    tvReviewedTaskView = null;

    this.target = null;
  }
}
