/*
 * Gives ButterKnife a binder for UpLoadTaskImgActivity: bind builds an
 * UpLoadTaskImgActivity_ViewBinding over the given finder and source and returns it as the
 * Unbinder.
 */
package com.lanritor.weibilin.ui.tasklist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpLoadTaskImgActivity_ViewBinder implements ViewBinder<UpLoadTaskImgActivity> {
  @Override public Unbinder bind(Finder finder, final UpLoadTaskImgActivity target,
      Object source) {
    return new UpLoadTaskImgActivity_ViewBinding<UpLoadTaskImgActivity>(target, finder, source);
  }
}
