/*
 * Builds the tip row shown above the list while pulling down to refresh, handing AbPullTipView its
 * three texts in the order normal, ready, running.
 */
package com.lanritor.weibilin.customview.pullview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 下拉刷新的头部
 */
public class AbListViewHeader extends AbPullTipView {

    public AbListViewHeader(Context context) {
        super(context, "下拉刷新", "松开刷新", "正在刷新...");
    }

    /**
     * 设置刷新时进度圈的图片
     */
    public void setHeaderProgressBarDrawable(Drawable indeterminateDrawable) {
        mProgressBar.setIndeterminateDrawable(indeterminateDrawable);
    }
}
