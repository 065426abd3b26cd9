/*
 * Looks up the fragment's four views by id in source, stores them in its fields, and sends
 * reload-button clicks to jiazai(). unbind() reverses this once: it clears the fields and the
 * click listener, and a second call throws.
 */
package com.lanritor.weibilin.ui.tasklist;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.customview.pullview.AbPullToRefreshView;

public class MyWwcFragment_ViewBinding<T extends MyWwcFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener after the target's own field has been
   * cleared.
   */
  private View btnJiazaiView;

  public MyWwcFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If the layout lacks this id, the lookup fails with an error that uses this description to
    // name the field and method.
    view = finder.findRequiredView(source, R.id.btn_jiazai, "field 'btnJiazai' and method 'jiazai'");
    target.btnJiazai = finder.castView(view, R.id.btn_jiazai, "field 'btnJiazai'", Button.class);
    btnJiazaiView = view;
    // A debouncing listener, so rapid repeated taps reach jiazai() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jiazai();
      }
    });
    target.rlyviNonetwork = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'rlyviNonetwork'", RelativeLayout.class);
    target.lvTask = finder.findRequiredViewAsType(source, R.id.lv_task, "field 'lvTask'", ListView.class);
    target.mPullRefreshView = finder.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", AbPullToRefreshView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnJiazai = null;
    target.rlyviNonetwork = null;
    target.lvTask = null;
    target.mPullRefreshView = null;

    btnJiazaiView.setOnClickListener(null);
    btnJiazaiView = null;

    this.target = null;
  }
}
