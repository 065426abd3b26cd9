/*
 * Fills the four view fields of a MsgListYdAdapter row holder by id and clears them on unbind.
 * This layout binds no ignore view, so ivDelete is the only clickable view. As with the other
 * bindings, unbind may run once: it nulls the fields, then drops the target so a repeat call
 * throws.
 */
package com.lanritor.weibilin.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class MsgListYdAdapter$MyHolder_ViewBinding<T extends MsgListYdAdapter.MyHolder> implements Unbinder {
  protected T target;

  public MsgListYdAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvMsgTitle = finder.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
    target.tvMsgTime = finder.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    target.tvMsgContent = finder.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvMsgContent'", TextView.class);
    // ivDelete is looked up as a plain View, matching its View type in the holder.
    target.ivDelete = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMsgTitle = null;
    target.tvMsgTime = null;
    target.tvMsgContent = null;
    target.ivDelete = null;

    this.target = null;
  }
}
