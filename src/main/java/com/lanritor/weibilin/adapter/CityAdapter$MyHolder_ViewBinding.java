/*
 * Binds one CityAdapter.MyHolder to its row: the constructor stores tv_name in tvName, and unbind
 * clears it and the held target.
 */
package com.lanritor.weibilin.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

/**
 * Fills the CityAdapter holder's name view from its row, and clears it on unbind.
 */
public class CityAdapter$MyHolder_ViewBinding<T extends CityAdapter.MyHolder> implements Unbinder {
  protected T target;

  public CityAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the row lacks a TextView with id tv_name; the quoted text names the field in that
    // error.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;

    this.target = null;
  }
}
