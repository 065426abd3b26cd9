/*
 * Looks up the nine row views of an UnfinishedTaskAdapter holder by resource id and assigns them
 * to the holder's fields, then clears them again in unbind. The constructor does every lookup at
 * once. unbind can run only once, because it nulls the stored target and a second call throws.
 */
package com.lanritor.weibilin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;

public class UnfinishedTaskAdapter$MyHolder_ViewBinding<T extends UnfinishedTaskAdapter.MyHolder> implements Unbinder {
    protected T target;

    public UnfinishedTaskAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup is required: a missing id, or a view of another type, makes
        // findRequiredViewAsType fail, and the quoted text names the field in that error.
        target.ivAd = finder.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        target.tvAdContent = finder.findRequiredViewAsType(source, R.id.tv_ad_content, "field 'tvAdContent'", TextView.class);
        target.ivDing = finder.findRequiredViewAsType(source, R.id.iv_ding, "field 'ivDing'", ImageView.class);
        target.ivZhuan = finder.findRequiredViewAsType(source, R.id.iv_zhuan, "field 'ivZhuan'", ImageView.class);
        target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvNeedPerson = finder.findRequiredViewAsType(source, R.id.tv_need_num, "field 'tvNeedPerson'", TextView.class);
        target.tvRealPerson = finder.findRequiredViewAsType(source, R.id.tv_real_num, "field 'tvRealPerson'", TextView.class);
        target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDanwei = finder.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanwei'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling every bound field lets go of the row's views, so the holder no longer keeps them
        // reachable.
        target.ivAd = null;
        target.tvAdContent = null;
        target.ivDing = null;
        target.ivZhuan = null;
        target.tvMoney = null;
        target.tvNeedPerson = null;
        target.tvRealPerson = null;
        target.tvTime = null;
        target.tvDanwei = null;
        this.target = null;
    }
}
