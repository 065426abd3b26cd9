/*
 * Binds a StarAdapter.MyHolder's avatar, name and button from a row layout and routes button
 * clicks to the holder's onClick. The button view is kept so that unbind can detach its listener
 * before it drops every reference.
 */
package com.lanritor.weibilin.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.customview.CircleImageView;

public class StarAdapter$MyHolder_ViewBinding<T extends StarAdapter.MyHolder> implements Unbinder {
  protected T target;

  private View tvStarView;

  public StarAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ivHostIcon = finder.findRequiredViewAsType(source, R.id.iv_host_icon, "field 'ivHostIcon'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tv_star is looked up once as a plain view, so the same instance gets the listener and is
    // cast into the field.
    View view = finder.findRequiredView(source, R.id.tv_star, "field 'tvStar' and method 'onClick'");
    target.tvStar = finder.castView(view, R.id.tv_star, "field 'tvStar'", TextView.class);
    tvStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHostIcon = null;
    target.tvName = null;
    target.tvStar = null;

    // Removing the listener stops a later click from calling onClick on a holder whose fields are
    // already null.
    tvStarView.setOnClickListener(null);
    tvStarView = null;

    this.target = null;
  }
}
