/*
 * ButterKnife entry point for WhatIsFreezeActivity: each bind call builds a fresh
 * WhatIsFreezeActivity_ViewBinding, which the caller later unbinds.
 */
package com.lanritor.weibilin.ui.personcenter.mypublish;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WhatIsFreezeActivity_ViewBinder implements ViewBinder<WhatIsFreezeActivity> {
  @Override
  public Unbinder bind(Finder finder, WhatIsFreezeActivity target, Object source) {
    return new WhatIsFreezeActivity_ViewBinding<>(target, finder, source);
  }
}
