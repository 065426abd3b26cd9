/*
 * Butter Knife binding for PublishedFragment: the constructor finds four required views by id in
 * the source and stores them in the fragment's fields, and unbind sets those fields back to null.
 */
package com.lanritor.weibilin.ui.personcenter.mypublish;

import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.customview.pullview.AbPullToRefreshView;

// Generated code from Butter Knife. Do not modify!
public class PublishedFragment_ViewBinding<T extends PublishedFragment> implements Unbinder {
  protected T target;

  public PublishedFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed, so a view that is missing or of the wrong class fails
    // here, naming the field in the message.
    target.btnJiazai = finder.findRequiredViewAsType(source, R.id.btn_jiazai, "field 'btnJiazai'", Button.class);
    target.rlyviNonetwork = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'rlyviNonetwork'", RelativeLayout.class);
    target.lvTask = finder.findRequiredViewAsType(source, R.id.lv_task, "field 'lvTask'", ListView.class);
    target.mPullRefreshView = finder.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", AbPullToRefreshView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnJiazai = null;
    target.rlyviNonetwork = null;
    target.lvTask = null;
    target.mPullRefreshView = null;

    this.target = null;
  }
}
