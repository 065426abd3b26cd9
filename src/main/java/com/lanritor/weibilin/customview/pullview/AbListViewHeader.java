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
 * 下拉刷新的头部: 进度圈 + 提示文字, 全部在代码里创建
 */
public class AbListViewHeader extends LinearLayout {

    /** 下拉刷新 */
    static final int STATE_NORMAL = 0;
    /** 松开刷新 */
    static final int STATE_READY = 1;
    /** 正在刷新 */
    static final int STATE_REFRESHING = 2;

    private ProgressBar mHeaderProgressBar;
    private TextView mTipsTextView;
    private int mState = -1;

    public AbListViewHeader(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = dip2px(context, 12);
        setPadding(0, padding, 0, padding);

        mHeaderProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mHeaderProgressBar.setVisibility(GONE);
        int size = dip2px(context, 20);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = dip2px(context, 10);
        addView(mHeaderProgressBar, progressParams);

        mTipsTextView = new TextView(context);
        mTipsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTipsTextView.setTextColor(Color.GRAY);
        addView(mTipsTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setState(STATE_NORMAL);
    }

    /**
     * 设置状态: 提示文字跟着变, 进度圈只在刷新时显示
     */
    void setState(int state) {
        if (state == mState) {
            return;
        }
        switch (state) {
            case STATE_NORMAL:
                mHeaderProgressBar.setVisibility(GONE);
                mTipsTextView.setText("下拉刷新");
                break;
            case STATE_READY:
                mHeaderProgressBar.setVisibility(GONE);
                mTipsTextView.setText("松开刷新");
                break;
            case STATE_REFRESHING:
                mHeaderProgressBar.setVisibility(VISIBLE);
                mTipsTextView.setText("正在刷新...");
                break;
        }
        mState = state;
    }

    /**
     * 设置刷新时进度圈的图片
     */
    public void setHeaderProgressBarDrawable(Drawable indeterminateDrawable) {
        mHeaderProgressBar.setIndeterminateDrawable(indeterminateDrawable);
    }

    static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
