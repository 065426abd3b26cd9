/*
 * Binds the fragment's four annotated view fields to views looked up by id in the given source,
 * and wires the reload button to call the fragment's onClick through a debounced listener. unbind
 * reverses this by nulling the fields, the button's listener and the target, so it can be called
 * only once.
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

public class MyIncomeFragment_ViewBinding<T extends MyIncomeFragment> implements Unbinder {
  protected T target;

  private View btnJiaZaiView;

  public MyIncomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.lvIncome = finder.findRequiredViewAsType(source, R.id.lv_income, "field 'lvIncome'", ListView.class);
    target.mPullRefreshView = finder.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mPullRefreshView'", AbPullToRefreshView.class);
    target.netLayout = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'netLayout'", RelativeLayout.class);
    // The button view is kept in a field so that unbind can remove its click listener later.
    view = finder.findRequiredView(source, R.id.btn_jiazai, "field 'btnJiaZai' and method 'onClick'");
    target.btnJiaZai = finder.castView(view, R.id.btn_jiazai, "field 'btnJiaZai'", Button.class);
    btnJiaZaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvIncome = null;
    target.mPullRefreshView = null;
    target.netLayout = null;
    target.btnJiaZai = null;

    // The listener is cleared because it captures target.
    btnJiaZaiView.setOnClickListener(null);
    btnJiaZaiView = null;

    this.target = null;
  }
}
