/*
 * Callback for a tap on a view's left drawable, which it receives.
 */
package com.welrovio.uilib.listener;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface OnDrawableLeftListener {

    void onLeft(View v, Drawable left);
}
