/*
 * Butter Knife entry point for MyPublishActivity: bind creates a MyPublishActivity_ViewBinding
 * from the target, finder and source and returns it as the Unbinder.
 */
package com.lanritor.weibilin.ui.personcenter.mypublish;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MyPublishActivity_ViewBinder implements ViewBinder<MyPublishActivity> {
    @Override public Unbinder bind(Finder finder, MyPublishActivity target, Object source) {
        return new MyPublishActivity_ViewBinding<>(target, finder, source);
    }
}
