/*
 * Looks up each @BindView field of a MainActivity in the source by id, and each view must exist
 * and have the declared type. No listeners are attached here, because MainActivity.initView sets
 * up the tab handling. unbind nulls the six fields and drops target, so calling it twice throws
 * IllegalStateException.
 */
package com.lanritor.weibilin.ui.main;

import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.fragContainer = finder.findRequiredViewAsType(source, R.id.frag_container, "field 'fragContainer'", FrameLayout.class);
    target.tabZhuye = finder.findRequiredViewAsType(source, R.id.tab_zhuye, "field 'tabZhuye'", RadioButton.class);
    target.tabMakemony = finder.findRequiredViewAsType(source, R.id.tab_makemony, "field 'tabMakemony'", RadioButton.class);
    target.tabGuanzhu = finder.findRequiredViewAsType(source, R.id.tab_guanzhu, "field 'tabGuanzhu'", RadioButton.class);
    target.tabMine = finder.findRequiredViewAsType(source, R.id.tab_mine, "field 'tabMine'", RadioButton.class);
    target.tabRoot = finder.findRequiredViewAsType(source, R.id.tab_root, "field 'tabRoot'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragContainer = null;
    target.tabZhuye = null;
    target.tabMakemony = null;
    target.tabGuanzhu = null;
    target.tabMine = null;
    target.tabRoot = null;

    this.target = null;
  }
}
