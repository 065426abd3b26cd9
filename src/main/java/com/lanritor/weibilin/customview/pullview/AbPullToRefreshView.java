/*
 * Wraps a list so that a pull-down header and a pull-up footer sit just outside its bounds and
 * come into view when this whole view scrolls. The list keeps each touch until
 * onInterceptTouchEvent sees a drag past the touch slop while the list is at its top or bottom and
 * the matching listener is set. From then on, onTouchEvent moves the offset by half the finger
 * travel and switches the tip state at the header or footer height. Releasing past that height
 * keeps the tip shown, sets the running flag and calls the listener. The caller must later call
 * the matching finish method, because no new pull starts while either flag is set.
 */
package com.lanritor.weibilin.customview.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;

/**
 * 下拉刷新, 上拉加载更多. 在布局里包住一个ListView:
 * 头部在它上面, 底部在它下面, 平时都看不到; 列表在顶部时往下拉露出头部, 在底部时往上拉露出底部,
 * 拉过头部(底部)的高度再松手就回调监听器, 数据回来后调用onHeaderRefreshFinish()/onFooterLoadFinish()收起.
 */
public class AbPullToRefreshView extends LinearLayout {

    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    /**
     * 手指移动的距离乘以这个值才是头部(底部)露出的距离
     */
    private static final float OFFSET_RADIO = 0.5f;

    private AbListViewHeader mHeaderView;
    private AbListViewFooter mFooterView;
    /**
     * 被包住的列表
     */
    private AdapterView<?> mAdapterView;

    /**
     * Measured in onMeasure, these heights are also the pull distance that makes a tip ready; a
     * 48px header needs 96px of finger travel at the 0.5 ratio.
     */
    private int mHeaderViewHeight;
    private int mFooterViewHeight;
    /**
     * The smallest finger travel, in pixels, that counts as a pull; shorter moves are left to the
     * list.
     */
    private int mTouchSlop;
    /**
     * Raw screen y of the touch point that the next move's delta is measured from.
     */
    private int mLastMotionY;
    /**
     * Says which tip the current gesture moves; isRefreshViewScroll sets it and every release or
     * cancel clears it.
     */
    private int mPullState = PULL_NONE;
    /**
     * The header (positive) or the footer (negative) shows this many pixels; the view is scrolled
     * by it, the same as moving the header's top margin.
     */
    private float mOffset;
    /**
     * Each flag is set while its refresh or load runs and blocks every new pull until the matching
     * finish method clears it.
     */
    private boolean mPullRefreshing = false;
    private boolean mPullLoading = false;

    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterLoadListener mOnFooterLoadListener;

    public AbPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header goes first; the children from the layout file are added after it.
        mHeaderView = new AbListViewHeader(context);
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mFooterView = new AbListViewFooter(getContext());
        // Appended after the inflated children, so it is always the last child; mFooterView stays
        // null until here, which is why measure and layout check it.
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Only the first AdapterView child is watched; without one, isContentAtTop and
        // isContentAtBottom return false and no pull can start.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof AdapterView<?>) {
                mAdapterView = (AdapterView<?>) view;
                break;
            }
        }
    }

    /**
     * The content children fill this view one below the other; the header and the footer keep
     * their own height and are laid out outside it (see onLayout).
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // This view takes the size its parent offers; the header and footer heights are never
        // added to it.
        setMeasuredDimension(width, height);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        // An UNSPECIFIED height lets the header and footer take their natural height, which then
        // sets the pull thresholds.
        mHeaderView.measure(childWidthSpec, unspecified);
        mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        if (mFooterView != null) {
            mFooterView.measure(childWidthSpec, unspecified);
            mFooterViewHeight = mFooterView.getMeasuredHeight();
        }

        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int used = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView || child == mFooterView || child.getVisibility() == GONE) {
                continue;
            }
            // Each content child gets the full width and the height left below the children before
            // it; in an 800px view with no padding, a 100px child above leaves 700px for the list.
            measureChildWithMargins(child, exactWidth, 0, exactHeight, used);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            used += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
    }

    /**
     * 头部放在上边界之外, 底部放在下边界之外, 中间是列表
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // The header ends at the top padding edge, so it can be seen only while scrollY is
        // negative.
        mHeaderView.layout(left, top - mHeaderViewHeight, left + mHeaderView.getMeasuredWidth(), top);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView || child == mFooterView || child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            top += lp.topMargin;
            child.layout(left + lp.leftMargin, top, left + lp.leftMargin + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin;
        }
        if (mFooterView != null) {
            // The footer starts at the bottom padding edge in this view's own coordinates, so it
            // can be seen only while scrollY is positive.
            int bottom = b - t - getPaddingBottom();
            mFooterView.layout(left, bottom, left + mFooterView.getMeasuredWidth(), bottom + mFooterViewHeight);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int y = (int) e.getRawY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // The list keeps the gesture unless it is at its top (pull down) or bottom (pull up).
                int deltaY = y - mLastMotionY;
                // Returning true takes the rest of the gesture from the list. mLastMotionY is not
                // updated in this method, so deltaY is the travel since the down point and the
                // slop test counts the whole drag.
                if (isRefreshViewScroll(deltaY)) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch (e.g. an empty list).
                mLastMotionY = y;
                // Returning true claims the gesture so the later moves arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                int deltaY = y - mLastMotionY;
                // When no intercept happened, for example on an empty list, the direction is
                // decided here; until then mLastMotionY stays at the down point, so a slow drag
                // still builds up to the slop.
                if (mPullState == PULL_NONE && !isRefreshViewScroll(deltaY)) {
                    break;
                }
                if (mPullState == PULL_DOWN) {
                    headerPrepareToRefresh(deltaY);
                } else if (mPullState == PULL_UP) {
                    footerPrepareToLoad(deltaY);
                }
                // Moved only once a pull is active, so each later delta is the travel since the
                // previous move.
                mLastMotionY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPullState == PULL_DOWN) {
                    // A release at or past the header height keeps the header open and starts the
                    // refresh; with a 48px header, an offset of 50 refreshes and an offset of 40
                    // snaps back to 0.
                    if (mOffset >= mHeaderViewHeight) {
                        headerRefreshing();
                    } else {
                        setOffset(0);
                        mHeaderView.setState(AbListViewHeader.STATE_NORMAL);
                    }
                } else if (mPullState == PULL_UP) {
                    if (-mOffset >= mFooterViewHeight) {
                        footerLoading();
                    } else {
                        setOffset(0);
                        mFooterView.setState(AbListViewFooter.STATE_NORMAL);
                    }
                }
                // Cleared on every release or cancel, so the next gesture must pass
                // isRefreshViewScroll again.
                mPullState = PULL_NONE;
                break;
        }
        // Always true, so this view consumes every event it receives.
        return true;
    }

    /**
     * 判断这次滑动是否由本控件处理(下拉刷新或上拉加载), 是的话记下方向
     */
    private boolean isRefreshViewScroll(int deltaY) {
        // No pull starts while a refresh or load is running, or for a move shorter than the slop;
        // the sign of deltaY then picks the header or the footer.
        if (mPullRefreshing || mPullLoading || Math.abs(deltaY) < mTouchSlop) {
            return false;
        }
        if (deltaY > 0 && mOnHeaderRefreshListener != null && isContentAtTop()) {
            mPullState = PULL_DOWN;
            return true;
        }
        if (deltaY < 0 && mOnFooterLoadListener != null && isContentAtBottom()) {
            mPullState = PULL_UP;
            return true;
        }
        return false;
    }

    private boolean isContentAtTop() {
        if (mAdapterView != null) {
            // An empty list counts as being at its top, so a pull-down can start at once.
            if (mAdapterView.getChildCount() == 0) {
                return true;
            }
            View first = mAdapterView.getChildAt(0);
            // The list is at its top only when item 0 is shown and its top edge has not moved
            // above the list's top padding.
            return mAdapterView.getFirstVisiblePosition() == 0 && first.getTop() >= mAdapterView.getPaddingTop();
        }
        return false;
    }

    private boolean isContentAtBottom() {
        if (mAdapterView != null) {
            int count = mAdapterView.getChildCount();
            if (count == 0) {
                // An empty list also counts as being at its bottom, so either pull can start on
                // it.
                return true;
            }
            View last = mAdapterView.getChildAt(count - 1);
            // The list is at its bottom only when the adapter's last item is shown and its bottom
            // edge lies within the list's bottom padding.
            return mAdapterView.getLastVisiblePosition() == mAdapterView.getCount() - 1
                    && last.getBottom() <= mAdapterView.getHeight() - mAdapterView.getPaddingBottom();
        }
        return false;
    }

    /**
     * 下拉中: 露出头部, 拉过头部高度时提示松开刷新
     */
    private void headerPrepareToRefresh(int deltaY) {
        // Adds half the finger travel and keeps the offset at 0 or more, so dragging back up past
        // the start closes the header and never shows the footer.
        setOffset(Math.max(0, mOffset + deltaY * OFFSET_RADIO));
        if (mOffset >= mHeaderViewHeight) {
            mHeaderView.setState(AbListViewHeader.STATE_READY);
        } else {
            mHeaderView.setState(AbListViewHeader.STATE_NORMAL);
        }
    }

    /**
     * 上拉中: 露出底部, 拉过底部高度时提示松开加载
     */
    private void footerPrepareToLoad(int deltaY) {
        // Mirrors the header: adds half the travel and keeps the offset at 0 or below, so the
        // footer shows and the header never does.
        setOffset(Math.min(0, mOffset + deltaY * OFFSET_RADIO));
        if (-mOffset >= mFooterViewHeight) {
            mFooterView.setState(AbListViewFooter.STATE_READY);
        } else {
            mFooterView.setState(AbListViewFooter.STATE_NORMAL);
        }
    }

    private void headerRefreshing() {
        mPullRefreshing = true;
        // The header stays fully shown while it runs. The listener cannot be null here, because
        // isRefreshViewScroll required it before setting PULL_DOWN.
        setOffset(mHeaderViewHeight);
        mHeaderView.setState(AbListViewHeader.STATE_RUNNING);
        mOnHeaderRefreshListener.onHeaderRefresh(this);
    }

    private void footerLoading() {
        mPullLoading = true;
        // A negative offset of the footer's full height keeps the footer shown while loading; its
        // listener was checked before PULL_UP was set.
        setOffset(-mFooterViewHeight);
        mFooterView.setState(AbListViewFooter.STATE_RUNNING);
        mOnFooterLoadListener.onFooterLoad(this);
    }

    private void setOffset(float offset) {
        mOffset = offset;
        // scrollTo takes the opposite sign: an offset of 30 gives scrollY -30, which moves the
        // content down 30px and shows the bottom 30px of the header.
        scrollTo(0, -(int) offset);
    }

    /**
     * 刷新结束, 收起头部
     */
    public void onHeaderRefreshFinish() {
        mPullRefreshing = false;
        mHeaderView.setState(AbListViewHeader.STATE_NORMAL);
        // The offset is reset only when it is positive, that is, only when it belongs to the
        // header.
        if (mOffset > 0) {
            setOffset(0);
        }
    }

    /**
     * 加载更多结束, 收起底部
     */
    public void onFooterLoadFinish() {
        mPullLoading = false;
        mFooterView.setState(AbListViewFooter.STATE_NORMAL);
        // The offset is reset only when it is negative, that is, only when it belongs to the
        // footer.
        if (mOffset < 0) {
            setOffset(0);
        }
    }

    /**
     * Passing null turns pull-down off, because isRefreshViewScroll requires this listener.
     */
    public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerRefreshListener) {
        mOnHeaderRefreshListener = headerRefreshListener;
    }

    /**
     * Passing null turns pull-up off, because isRefreshViewScroll requires this listener.
     */
    public void setOnFooterLoadListener(OnFooterLoadListener footerLoadListener) {
        mOnFooterLoadListener = footerLoadListener;
    }

    public AbListViewHeader getHeaderView() {
        return mHeaderView;
    }

    public AbListViewFooter getFooterView() {
        return mFooterView;
    }

    /**
     * 下拉刷新的监听器
     */
    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(AbPullToRefreshView view);
    }

    /**
     * 上拉加载的监听器
     */
    public interface OnFooterLoadListener {
        void onFooterLoad(AbPullToRefreshView view);
    }
}
