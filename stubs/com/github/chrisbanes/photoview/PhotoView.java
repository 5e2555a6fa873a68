// Stand-in for chrisbanes PhotoView (not served for this package): an ImageView that reports a single tap
// (the view's click, so long presses stay with OnLongClickListener) to its OnViewTapListener with the tap position.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private OnViewTapListener mOnViewTapListener;
    private float mLastX;
    private float mLastY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mOnViewTapListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastX = event.getX();
            mLastY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (mOnViewTapListener != null) {
            mOnViewTapListener.onViewTap(this, mLastX, mLastY);
            return true;
        }
        return handled;
    }
}
