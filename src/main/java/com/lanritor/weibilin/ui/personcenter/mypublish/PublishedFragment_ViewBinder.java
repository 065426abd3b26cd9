/*
 * Butter Knife entry point for PublishedFragment: bind creates a PublishedFragment_ViewBinding
 * from the target, finder and source and returns it as the Unbinder.
 */
package com.lanritor.weibilin.ui.personcenter.mypublish;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PublishedFragment_ViewBinder implements ViewBinder<PublishedFragment> {
    @Override public Unbinder bind(Finder finder, PublishedFragment target, Object source) {
        return new PublishedFragment_ViewBinding<>(target, finder, source);
    }
}
