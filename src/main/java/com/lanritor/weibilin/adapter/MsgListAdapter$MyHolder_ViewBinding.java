/*
 * Fills the view fields of a MsgListAdapter row holder from its inflated layout and clears them
 * again. The constructor looks up each view by id through the finder, and unbind nulls the same
 * fields and then drops the target, so it can run only once per binding.
 */
package com.lanritor.weibilin.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class MsgListAdapter$MyHolder_ViewBinding<T extends MsgListAdapter.MyHolder> implements Unbinder {
  protected T target;

  public MsgListAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvMsgTitle = finder.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
    target.tvMsgTime = finder.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    target.tvMsgContent = finder.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvMsgContent'", TextView.class);
    target.tvIgnore = finder.findRequiredViewAsType(source, R.id.tv_ignore, "field 'tvIgnore'", TextView.class);
    // findRequiredView gives back a plain View with no type check, which matches the holder's
    // ivDelete field being declared as View rather than a subclass.
    target.ivDelete = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because the end of unbind sets target to null, a second call fails here instead of quietly
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMsgTitle = null;
    target.tvMsgTime = null;
    target.tvMsgContent = null;
    target.tvIgnore = null;
    target.ivDelete = null;

    this.target = null;
  }
}
