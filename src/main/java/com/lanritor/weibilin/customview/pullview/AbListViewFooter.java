/*
 * Builds the tip row shown under the list while pulling up to load, handing AbPullTipView its
 * three texts in the order normal, ready, running.
 */
package com.lanritor.weibilin.customview.pullview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 上拉加载的底部
 */
public class AbListViewFooter extends AbPullTipView {

    public AbListViewFooter(Context context) {
        super(context, "上拉加载更多", "松开加载更多", "正在加载...");
    }

    /**
     * 设置加载时进度圈的图片
     */
    public void setFooterProgressBarDrawable(Drawable indeterminateDrawable) {
        mProgressBar.setIndeterminateDrawable(indeterminateDrawable);
    }
}
