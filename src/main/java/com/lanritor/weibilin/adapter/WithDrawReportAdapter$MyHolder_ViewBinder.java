/*
 * Butter Knife entry point for the WithDrawReportAdapter row holder: bind gives the holder and its
 * view source to a new binding object, which the caller later unbinds.
 */
package com.lanritor.weibilin.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithDrawReportAdapter$MyHolder_ViewBinder implements ViewBinder<WithDrawReportAdapter.MyHolder> {
    @Override
    public Unbinder bind(Finder finder, WithDrawReportAdapter.MyHolder target, Object source) {
        return new WithDrawReportAdapter$MyHolder_ViewBinding<>(target, finder, source);
    }
}
