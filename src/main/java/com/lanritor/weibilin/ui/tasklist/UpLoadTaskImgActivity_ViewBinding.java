/*
 * Binds the upload-task-image screen's views to the activity's fields and sends clicks on the
 * header's left area to its onClick method. The constructor looks up each view by id in source
 * through the Finder and fails if any view is absent or of the wrong type. unbind later clears
 * every reference the constructor set. It must run exactly once, because a second call finds
 * target already null and throws.
 */
package com.lanritor.weibilin.ui.tasklist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

/**
 * Holds the target only between construction and unbind, and the generic bound lets subclasses of
 * the activity reuse these bindings.
 */
public class UpLoadTaskImgActivity_ViewBinding<T extends UpLoadTaskImgActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.headLeft so unbind can still detach the click listener after that field
   * has been set to null.
   */
  private View headLeftView;

  public UpLoadTaskImgActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The header is fetched as a plain View first because it serves as both the headLeft field and
    // the click target, and the message names both so a missing id reports which binding failed.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // The debouncing wrapper drops extra clicks posted before the previous one is handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The remaining views have no listener, so each is looked up and cast in one step, and a
    // missing id fails with an exception naming the field.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnJiazai = finder.findRequiredViewAsType(source, R.id.btn_jiazai, "field 'btnJiazai'", Button.class);
    target.rlyviNonetwork = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'rlyviNonetwork'", RelativeLayout.class);
    target.ivAd = finder.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.tvTaskTitle = finder.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskMoney = finder.findRequiredViewAsType(source, R.id.tv_task_money, "field 'tvTaskMoney'", TextView.class);
    // Seven numbered groups of image, upload layout and text follow, and field index n always maps
    // to the id with the same n.
    target.ivTask1 = finder.findRequiredViewAsType(source, R.id.iv_task1, "field 'ivTask1'", ImageView.class);
    target.layoutUpload1 = finder.findRequiredViewAsType(source, R.id.layout_upload1, "field 'layoutUpload1'", LinearLayout.class);
    target.tvTask1 = finder.findRequiredViewAsType(source, R.id.tv_task1, "field 'tvTask1'", TextView.class);
    target.ivTask2 = finder.findRequiredViewAsType(source, R.id.iv_task2, "field 'ivTask2'", ImageView.class);
    target.layoutUpload2 = finder.findRequiredViewAsType(source, R.id.layout_upload2, "field 'layoutUpload2'", LinearLayout.class);
    target.tvTask2 = finder.findRequiredViewAsType(source, R.id.tv_task2, "field 'tvTask2'", TextView.class);
    target.ivTask3 = finder.findRequiredViewAsType(source, R.id.iv_task3, "field 'ivTask3'", ImageView.class);
    target.layoutUpload3 = finder.findRequiredViewAsType(source, R.id.layout_upload3, "field 'layoutUpload3'", LinearLayout.class);
    target.tvTask3 = finder.findRequiredViewAsType(source, R.id.tv_task3, "field 'tvTask3'", TextView.class);
    target.ivTask4 = finder.findRequiredViewAsType(source, R.id.iv_task4, "field 'ivTask4'", ImageView.class);
    target.layoutUpload4 = finder.findRequiredViewAsType(source, R.id.layout_upload4, "field 'layoutUpload4'", LinearLayout.class);
    target.tvTask4 = finder.findRequiredViewAsType(source, R.id.tv_task4, "field 'tvTask4'", TextView.class);
    target.ivTask5 = finder.findRequiredViewAsType(source, R.id.iv_task5, "field 'ivTask5'", ImageView.class);
    target.layoutUpload5 = finder.findRequiredViewAsType(source, R.id.layout_upload5, "field 'layoutUpload5'", LinearLayout.class);
    target.tvTask5 = finder.findRequiredViewAsType(source, R.id.tv_task5, "field 'tvTask5'", TextView.class);
    target.ivTask6 = finder.findRequiredViewAsType(source, R.id.iv_task6, "field 'ivTask6'", ImageView.class);
    target.layoutUpload6 = finder.findRequiredViewAsType(source, R.id.layout_upload6, "field 'layoutUpload6'", LinearLayout.class);
    target.tvTask6 = finder.findRequiredViewAsType(source, R.id.tv_task6, "field 'tvTask6'", TextView.class);
    target.ivTask7 = finder.findRequiredViewAsType(source, R.id.iv_task7, "field 'ivTask7'", ImageView.class);
    target.layoutUpload7 = finder.findRequiredViewAsType(source, R.id.layout_upload7, "field 'layoutUpload7'", LinearLayout.class);
    target.tvTask7 = finder.findRequiredViewAsType(source, R.id.tv_task7, "field 'tvTask7'", TextView.class);
    // The seven clickable containers are bound as fields only, and no listener is attached to them
    // here.
    target.clicklayout1 = finder.findRequiredViewAsType(source, R.id.clicklayout1, "field 'clicklayout1'", RelativeLayout.class);
    target.clicklayout2 = finder.findRequiredViewAsType(source, R.id.clicklayout2, "field 'clicklayout2'", RelativeLayout.class);
    target.clicklayout3 = finder.findRequiredViewAsType(source, R.id.clicklayout3, "field 'clicklayout3'", RelativeLayout.class);
    target.clicklayout4 = finder.findRequiredViewAsType(source, R.id.clicklayout4, "field 'clicklayout4'", RelativeLayout.class);
    target.clicklayout5 = finder.findRequiredViewAsType(source, R.id.clicklayout5, "field 'clicklayout5'", RelativeLayout.class);
    target.clicklayout6 = finder.findRequiredViewAsType(source, R.id.clicklayout6, "field 'clicklayout6'", RelativeLayout.class);
    target.clicklayout7 = finder.findRequiredViewAsType(source, R.id.clicklayout7, "field 'clicklayout7'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from running against state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be collected while the activity object may still be
    // referenced, and activity code that reads these fields after unbind sees null.
    target.headLeft = null;
    target.tvTitle = null;
    target.btnJiazai = null;
    target.rlyviNonetwork = null;
    target.ivAd = null;
    target.tvTaskTitle = null;
    target.tvTaskMoney = null;
    target.ivTask1 = null;
    target.layoutUpload1 = null;
    target.tvTask1 = null;
    target.ivTask2 = null;
    target.layoutUpload2 = null;
    target.tvTask2 = null;
    target.ivTask3 = null;
    target.layoutUpload3 = null;
    target.tvTask3 = null;
    target.ivTask4 = null;
    target.layoutUpload4 = null;
    target.tvTask4 = null;
    target.ivTask5 = null;
    target.layoutUpload5 = null;
    target.tvTask5 = null;
    target.ivTask6 = null;
    target.layoutUpload6 = null;
    target.tvTask6 = null;
    target.ivTask7 = null;
    target.layoutUpload7 = null;
    target.tvTask7 = null;
    target.clicklayout1 = null;
    target.clicklayout2 = null;
    target.clicklayout3 = null;
    target.clicklayout4 = null;
    target.clicklayout5 = null;
    target.clicklayout6 = null;
    target.clicklayout7 = null;

    // Removing the listener releases the anonymous class's captured reference to target.
    headLeftView.setOnClickListener(null);
    headLeftView = null;

    // Clearing target last makes the binding one-shot, and the guard above tests exactly this.
    this.target = null;
  }
}
