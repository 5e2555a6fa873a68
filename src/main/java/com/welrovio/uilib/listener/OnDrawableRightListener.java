/*
 * Callback for a tap on a view's right drawable, which it receives.
 */
package com.welrovio.uilib.listener;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface OnDrawableRightListener {

    void onRight(View v, Drawable right);
}
