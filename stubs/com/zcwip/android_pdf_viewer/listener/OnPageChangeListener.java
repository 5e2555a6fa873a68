// Stand-in for android-pdf-viewer's OnPageChangeListener (com.zcwip fork, not served on Maven Central).
package com.zcwip.android_pdf_viewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
