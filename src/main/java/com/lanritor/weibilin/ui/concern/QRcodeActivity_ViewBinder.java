/*
 * Creates the QRcodeActivity_ViewBinding that looks up QRcodeActivity's views and attaches its
 * click handlers for the given source.
 */
package com.lanritor.weibilin.ui.concern;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QRcodeActivity_ViewBinder implements ViewBinder<QRcodeActivity> {
  @Override public Unbinder bind(Finder finder, QRcodeActivity target, Object source) {
    return new QRcodeActivity_ViewBinding<>(target, finder, source);
  }
}
