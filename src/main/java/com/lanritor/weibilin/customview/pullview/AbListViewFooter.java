package com.lanritor.weibilin.customview.pullview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 上拉加载的底部: 进度圈 + 提示文字, 全部在代码里创建
 */
public class AbListViewFooter extends LinearLayout {

    /** 上拉加载更多 */
    static final int STATE_NORMAL = 0;
    /** 松开加载更多 */
    static final int STATE_READY = 1;
    /** 正在加载 */
    static final int STATE_LOADING = 2;

    private ProgressBar mFooterProgressBar;
    private TextView mTipsTextView;
    private int mState = -1;

    public AbListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = AbListViewHeader.dip2px(context, 12);
        setPadding(0, padding, 0, padding);

        mFooterProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mFooterProgressBar.setVisibility(GONE);
        int size = AbListViewHeader.dip2px(context, 20);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = AbListViewHeader.dip2px(context, 10);
        addView(mFooterProgressBar, progressParams);

        mTipsTextView = new TextView(context);
        mTipsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTipsTextView.setTextColor(Color.GRAY);
        addView(mTipsTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setState(STATE_NORMAL);
    }

    /**
     * 设置状态: 提示文字跟着变, 进度圈只在加载时显示
     */
    void setState(int state) {
        if (state == mState) {
            return;
        }
        switch (state) {
            case STATE_NORMAL:
                mFooterProgressBar.setVisibility(GONE);
                mTipsTextView.setText("上拉加载更多");
                break;
            case STATE_READY:
                mFooterProgressBar.setVisibility(GONE);
                mTipsTextView.setText("松开加载更多");
                break;
            case STATE_LOADING:
                mFooterProgressBar.setVisibility(VISIBLE);
                mTipsTextView.setText("正在加载...");
                break;
        }
        mState = state;
    }

    /**
     * 设置加载时进度圈的图片
     */
    public void setFooterProgressBarDrawable(Drawable indeterminateDrawable) {
        mFooterProgressBar.setIndeterminateDrawable(indeterminateDrawable);
    }
}
