/*
 * Binds the activity's views by id and routes taps on the back header and on the two tab labels to
 * `target.onClick` through debouncing listeners. `unbind` nulls the fields, detaches those three
 * listeners and clears `target`, so a second call throws.
 */
package com.lanritor.weibilin.ui.money;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class IncomeAndExpensesActivity_ViewBinding<T extends IncomeAndExpensesActivity> implements Unbinder {
  protected T target;

  /**
   * These keep the three clickable views as untyped references, so `unbind` can remove their
   * listeners after the typed fields are nulled.
   */
  private View headLeftView;

  private View tvIncomeView;

  private View tvExpensesView;

  public IncomeAndExpensesActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The reload button and the no-network layout are bound as fields only. Unlike the header and
    // tab labels, they get no click listener here.
    target.btnJiazai = finder.findRequiredViewAsType(source, R.id.btn_jiazai, "field 'btnJiazai'", Button.class);
    target.rlyviNonetwork = finder.findRequiredViewAsType(source, R.id.rlyvi_nonetwork, "field 'rlyviNonetwork'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onClick'");
    target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'", TextView.class);
    tvIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_expenses, "field 'tvExpenses' and method 'onClick'");
    target.tvExpenses = finder.castView(view, R.id.tv_expenses, "field 'tvExpenses'", TextView.class);
    tvExpensesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // `line` is bound as a plain `View` with no type check. The activity reads its layout params
    // as `LinearLayout.LayoutParams`.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated `unbind` throws here instead of calling methods on the already nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headLeft = null;
    target.tvTitle = null;
    target.btnJiazai = null;
    target.rlyviNonetwork = null;
    target.tvIncome = null;
    target.tvExpenses = null;
    target.line = null;
    target.viewPager = null;

    // Detaching the listeners drops their references to `target`, so the views no longer keep the
    // activity reachable.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    tvIncomeView.setOnClickListener(null);
    tvIncomeView = null;
    tvExpensesView.setOnClickListener(null);
    tvExpensesView = null;

    this.target = null;
  }
}
