/*
 * Binds the list, the pull-to-refresh view, the retry layout and the retry button of a
 * MyExpensesFragment, and sends button clicks to the fragment's no-argument onClick. unbind()
 * clears those fields, detaches the listener, and throws if it is called a second time.
 */
package com.lanritor.weibilin.ui.money;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.customview.pullview.AbPullToRefreshView;

public class MyExpensesFragment_ViewBinding<T extends MyExpensesFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind() can remove the listener that is set below.
   */
  private View btnJiaZaiView;

  public MyExpensesFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.lvIncome = finder.findRequiredViewAsType(source, R.id.lv_income, "field 'lvIncome'", ListView.class);
    target.mPullRefreshView = finder.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", AbPullToRefreshView.class);
    target.netLayout = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'netLayout'", RelativeLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_jiazai, "field 'btnJiaZai' and method 'onClick'");
    target.btnJiaZai = finder.castView(view, R.id.btn_jiazai, "field 'btnJiaZai'", Button.class);
    btnJiaZaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the fragment's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvIncome = null;
    target.mPullRefreshView = null;
    target.netLayout = null;
    target.btnJiaZai = null;

    // Detaching the listener first stops the button from holding the anonymous class, which refers
    // to the fragment.
    btnJiaZaiView.setOnClickListener(null);
    btnJiaZaiView = null;

    this.target = null;
  }
}
