/*
 * EditText that reports taps on its left or right compound drawable. A touch listener installed in
 * the constructor checks each finger-up position against the drawable widths. For whichever side
 * is hit, it calls the combined listener and then the side-specific listener, if each is set. The
 * left side is tested first and ends the check when hit. The listener always returns false, so
 * normal text editing still receives the touch.
 */
package com.welrovio.uilib.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welrovio.uilib.listener.OnDrawableLeftListener;
import com.welrovio.uilib.listener.OnDrawableListener;
import com.welrovio.uilib.listener.OnDrawableRightListener;

public class CompoundClickEditText extends AppCompatEditText {

    /**
     * Indices into getCompoundDrawables(), which returns left, top, right and bottom in that
     * order.
     */
    private int   LEFT          = 0;
    private int   RIGHT         = 2;
    private OnDrawableListener mOnDrawableListener;
    private OnDrawableRightListener onDrawableRightListener;
    private OnDrawableLeftListener onDrawableLeftListener;

    public void setOnDrawableListener(OnDrawableListener onDrawableListener) {
        this.mOnDrawableListener = onDrawableListener;
    }

    public void setOnDrawableRightListener(OnDrawableRightListener onDrawableRightListener) {
        this.onDrawableRightListener = onDrawableRightListener;
    }

    public void setOnDrawableLeftListener(OnDrawableLeftListener onDrawableLeftListener) {
        this.onDrawableLeftListener = onDrawableLeftListener;
    }

    /**
     * Only the XML-inflation constructor exists. The touch listener field is already set by this
     * point, because field initializers run before the constructor body.
     */
    public CompoundClickEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calling setOnTouchListener elsewhere would replace this listener and stop the drawable
        // clicks.
        setOnTouchListener(mOnTouchListener);
    }

    private OnTouchListener mOnTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    // Only finger-up is examined, so a tap is reported once, after release.
                    case MotionEvent.ACTION_UP:
                        Drawable leftDrawable = getCompoundDrawables()[LEFT];//左侧图片

                        // Hit area runs from the field's left edge to the drawable width. For example,
                        // a 48 px drawable matches x ≤ 48 within the field.
                        if (leftDrawable != null && event.getX() <= leftDrawable.getBounds().width()) {
                            // 判断边界范围
                            if (mOnDrawableListener != null) {
                                mOnDrawableListener.onLeft(v, leftDrawable);
                            }
                            if (onDrawableLeftListener != null) {
                                onDrawableLeftListener.onLeft(v, leftDrawable);
                            }
                            return false;
                        }
                        Drawable rightDrawable = getCompoundDrawables()[RIGHT];
                        // For example, width 1080 and drawable 48 px match x ≥ 1032 within the field.
                        if (rightDrawable != null && event.getX() >= (getWidth() - rightDrawable.getBounds().width())) {
                            // 判断边界范围
                            if (mOnDrawableListener != null) {
                                mOnDrawableListener.onRight(v, rightDrawable);
                            }
                            if (onDrawableRightListener != null) {
                                onDrawableRightListener.onRight(v, rightDrawable);
                            }
                        }
                        break;
                }

            // Returning false leaves the event to EditText, which still moves the cursor and takes
            // focus.
            return false;
        }
    };
}
