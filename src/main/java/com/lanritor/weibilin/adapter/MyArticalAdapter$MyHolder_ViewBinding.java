/*
 * Fills a MyArticalAdapter row holder's image and three text fields from the item_my_artical
 * layout by id. It nulls them on unbind, after which the target is dropped so a second unbind
 * throws. Each lookup is typed, so an id that points at a view of another class fails during
 * binding instead of when the row is drawn.
 */
package com.lanritor.weibilin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class MyArticalAdapter$MyHolder_ViewBinding<T extends MyArticalAdapter.MyHolder> implements Unbinder {
  protected T target;

  public MyArticalAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivAd = finder.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.tvAdTitle = finder.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tvAdTitle'", TextView.class);
    target.tvShareNum = finder.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    target.tvNeedNum = finder.findRequiredViewAsType(source, R.id.tv_need_num, "field 'tvNeedNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAd = null;
    target.tvAdTitle = null;
    target.tvShareNum = null;
    target.tvNeedNum = null;

    this.target = null;
  }
}
