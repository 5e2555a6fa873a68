// Stand-in for zxing-lite 1.x's ViewfinderView (com.king.zxing, not served for android.support): the
// scan frame over the camera preview; a plain View here, since the camera is a device.
package com.king.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
