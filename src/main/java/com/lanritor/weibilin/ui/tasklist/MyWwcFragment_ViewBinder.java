/*
 * Binds a MyWwcFragment's views by creating a MyWwcFragment_ViewBinding, whose constructor does
 * the work; the returned Unbinder undoes it.
 */
package com.lanritor.weibilin.ui.tasklist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyWwcFragment_ViewBinder implements ViewBinder<MyWwcFragment> {
  @Override
  public Unbinder bind(Finder finder, MyWwcFragment target, Object source) {
    return new MyWwcFragment_ViewBinding<>(target, finder, source);
  }
}
