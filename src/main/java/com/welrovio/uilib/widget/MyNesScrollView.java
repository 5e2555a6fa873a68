/*
 * A NestedScrollView that passes each scroll-offset change to one optional listener. Setting a
 * listener replaces the previous one, and null turns reporting off.
 */
package com.welrovio.uilib.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 描述：可监听滚动位置的NestedScrollView
 */
public class MyNesScrollView extends NestedScrollView {
    private OnMyNesScrollViewScrollChangeListener onMyNesScrollViewScrollChangeListener;

    public MyNesScrollView(Context context) {
        super(context);
    }

    public MyNesScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMyNesScrollViewScrollChangeListener(OnMyNesScrollViewScrollChangeListener listener) {
        this.onMyNesScrollViewScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so the view's scroll state is already updated when the listener sees
        // it.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onMyNesScrollViewScrollChangeListener != null) {
            onMyNesScrollViewScrollChangeListener.onScrollChange(l, t, oldl, oldt);
        }
    }

    public interface OnMyNesScrollViewScrollChangeListener {
        /**
         * Values are scroll offsets in pixels, new ones first. y minus oldy gives the distance and
         * direction of the last scroll.
         */
        void onScrollChange(int x, int y, int oldx, int oldy);
    }
}
