/*
 * Butter Knife entry point for the UnfinishedTaskAdapter row holder: bind gives the holder and its
 * view source to a new binding object, and the caller later calls unbind on that object.
 */
package com.lanritor.weibilin.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnfinishedTaskAdapter$MyHolder_ViewBinder implements ViewBinder<UnfinishedTaskAdapter.MyHolder> {
    @Override
    public Unbinder bind(Finder finder, UnfinishedTaskAdapter.MyHolder target, Object source) {
        return new UnfinishedTaskAdapter$MyHolder_ViewBinding<>(target, finder, source);
    }
}
