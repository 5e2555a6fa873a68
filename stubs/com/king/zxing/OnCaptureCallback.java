// Stand-in for zxing-lite 1.x's OnCaptureCallback (com.king.zxing, not served for android.support):
// receives each decoded text; true means the caller handled it.
package com.king.zxing;

public interface OnCaptureCallback {
    boolean onResultCallback(String result);
}
