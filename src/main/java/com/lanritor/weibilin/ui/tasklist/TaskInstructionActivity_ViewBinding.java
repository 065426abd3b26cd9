/*
 * Binds the views of a TaskInstructionActivity to its fields and wires a click on the back header,
 * then undoes both on unbind. The constructor looks up each required view by id in source through
 * the Finder and assigns it to a field on the target. It keeps the header view so that unbind can
 * later detach its listener. unbind clears every field the constructor set, removes that listener
 * and drops the target, so a second call throws.
 */
package com.lanritor.weibilin.ui.tasklist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class TaskInstructionActivity_ViewBinding<T extends TaskInstructionActivity> implements Unbinder {
  protected T target;

  /**
   * The header view is held here only so that unbind can remove the click listener set on it.
   */
  private View headLeftView;

  public TaskInstructionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    // The debouncing listener passes each accepted click on to the target's onClick with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.headRight = finder.findRequiredViewAsType(source, R.id.head_right, "field 'headRight'", RelativeLayout.class);
    target.ivInstruction = finder.findRequiredViewAsType(source, R.id.iv_instruction, "field 'ivInstruction'", ImageView.class);
    target.tvTaskContent = finder.findRequiredViewAsType(source, R.id.tv_task_content, "field 'tvTaskContent'", TextView.class);
    target.tvTaskMoney = finder.findRequiredViewAsType(source, R.id.tv_task_money, "field 'tvTaskMoney'", TextView.class);
    target.btnShare = finder.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that is already unbound, so calling unbind twice fails here
    // instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headLeft = null;
    target.tvTitle = null;
    target.headRight = null;
    target.ivInstruction = null;
    target.tvTaskContent = null;
    target.tvTaskMoney = null;
    target.btnShare = null;

    // The listener is cleared before the reference is dropped, so the view no longer calls back
    // into the target.
    headLeftView.setOnClickListener(null);
    headLeftView = null;

    this.target = null;
  }
}
