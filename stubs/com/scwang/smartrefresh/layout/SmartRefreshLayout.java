// Stand-in for SmartRefreshLayout 1.x (not served for android.support): a ViewGroup around the content from XML.
// A downward drag while the content is at its top calls the OnRefreshListener; an upward drag while it is at its
// bottom calls the OnLoadMoreListener when load-more is enabled and the last load did not report no more data.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** The content follows the finger at half its speed. */
    private static final float DRAG_RATE = 0.5f;

    private final int mTouchSlop;
    /** How far the content must be pulled before a refresh or load-more starts on release. */
    private final int mTriggerDistance;

    private View mHeaderView;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private boolean mRefreshing;
    private boolean mLoading;

    private float mDownX;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mDragDirection;
    private float mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = DensityUtil.dp2px(60);
    }

    /** Replaces the previous header. It sits above the content and is pulled into view with it. */
    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header.getView();
        addView(mHeaderView, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /**
     * Starts a refresh (even if one is running) once the main thread is free, as the header's animation would:
     * then calls the refresh listener. False without a listener.
     */
    @Override
    public boolean autoRefresh() {
        if (mRefreshListener == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(this::startRefresh);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        mRefreshing = false;
        if (mDragDirection == 0) {
            moveTo(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    /** Ends the load; pulling up loads nothing more until the next refresh starts. */
    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
        return this;
    }

    private void startRefresh() {
        mRefreshing = true;
        mNoMoreData = false;
        // The header (if any) stays in view until finishRefresh.
        moveTo(mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight());
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        mLoading = true;
        moveTo(0);
        mLoadMoreListener.onLoadMore(this);
    }

    private void moveTo(float offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    /** Returns the direction of a pull this move starts, or 0 when it starts none. */
    private int startDrag(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        if (mRefreshing || mLoading || Math.abs(dy) < mTouchSlop || Math.abs(dy) < Math.abs(ev.getX() - mDownX)) {
            return 0;
        }
        int direction = 0;
        if (dy > 0 && mRefreshListener != null && !canContentScroll(-1)) {
            direction = 1;
        } else if (dy < 0 && mEnableLoadMore && !mNoMoreData && mLoadMoreListener != null && !canContentScroll(1)) {
            direction = -1;
        }
        if (direction != 0 && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return direction;
    }

    private boolean canContentScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && canScroll(child, direction)) {
                return true;
            }
        }
        return false;
    }

    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Records where a gesture starts and, once it moves, which way it pulls. */
    private void track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mDragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDragDirection == 0) {
            mDragDirection = startDrag(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection != 0) {
                    float offset = (ev.getY() - mDownY) * DRAG_RATE;
                    moveTo(mDragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                int direction = mDragDirection;
                mDragDirection = 0;
                if (released && direction > 0 && mOffset >= mTriggerDistance) {
                    startRefresh();
                } else if (released && direction < 0 && -mOffset >= mTriggerDistance) {
                    startLoadMore();
                } else if (direction != 0) {
                    moveTo(0);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if (child != mHeaderView) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /** Content children fill the padded area; the header is laid out just above it. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = child == mHeaderView ? getPaddingTop() - child.getMeasuredHeight() : getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
