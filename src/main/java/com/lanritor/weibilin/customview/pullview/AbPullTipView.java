/*
 * Builds a centred horizontal row of a small progress spinner and a grey tip text entirely in
 * code, for use as the pull header or footer. The owner drives it only through setState, which
 * picks the tip text by state number and shows the spinner just in the running state. The
 * subclasses pass the three texts to the constructor, and the constructor ends by showing the
 * normal state.
 */
package com.lanritor.weibilin.customview.pullview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新头部和上拉加载底部共用的样子: 进度圈 + 提示文字, 全部在代码里创建
 */
abstract class AbPullTipView extends LinearLayout {

    /** 下拉刷新 / 上拉加载更多 */
    static final int STATE_NORMAL = 0;
    /** 松开刷新 / 松开加载更多 */
    static final int STATE_READY = 1;
    /** 正在刷新 / 正在加载 */
    static final int STATE_RUNNING = 2;

    protected ProgressBar mProgressBar;
    private TextView mTipsTextView;
    /** 三种状态各自的提示文字 */
    private final String[] mTips;
    /**
     * Starts at -1, which is no real state, so the setState(STATE_NORMAL) call in the constructor
     * is never skipped by the equality check.
     */
    private int mState = -1;

    /**
     * The tips are indexed by state number, so at least three strings must come in the order
     * normal, ready, running.
     */
    AbPullTipView(Context context, String... tips) {
        super(context);
        mTips = tips;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = dip2px(context, 12);
        setPadding(0, padding, 0, padding);

        // The small spinner style is passed as a style attribute; the spinner stays hidden until
        // the running state.
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgressBar.setVisibility(GONE);
        int size = dip2px(context, 20);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = dip2px(context, 10);
        addView(mProgressBar, progressParams);

        mTipsTextView = new TextView(context);
        mTipsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTipsTextView.setTextColor(Color.GRAY);
        addView(mTipsTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setState(STATE_NORMAL);
    }

    /**
     * 设置状态: 提示文字跟着变, 进度圈只在刷新(加载)时显示
     */
    void setState(int state) {
        if (state == mState) {
            return;
        }
        mProgressBar.setVisibility(state == STATE_RUNNING ? VISIBLE : GONE);
        // The state doubles as the array index, so only 0, 1 or 2 is valid here; any other value
        // goes past the tips.
        mTipsTextView.setText(mTips[state]);
        mState = state;
    }

    private static int dip2px(Context context, float dp) {
        // Rounds to the nearest pixel: at density 1.5, 12dp gives 18 + 0.5 = 18.5, which truncates
        // to 18.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
