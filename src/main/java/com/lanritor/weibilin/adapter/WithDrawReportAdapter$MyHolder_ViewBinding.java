/*
 * Binds the tv_time and tv_money text views of a WithDrawReportAdapter holder in the constructor
 * and nulls them in unbind. A second unbind throws because the stored target is already cleared.
 */
package com.lanritor.weibilin.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class WithDrawReportAdapter$MyHolder_ViewBinding<T extends WithDrawReportAdapter.MyHolder> implements Unbinder {
    protected T target;

    public WithDrawReportAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvTime = null;
        target.tvMoney = null;
        // The target is cleared last, and that is what makes a repeated unbind fail.
        this.target = null;
    }
}
