// Stand-in for android-pdf-viewer's OnPageErrorListener (com.zcwip fork, not served on Maven Central).
package com.zcwip.android_pdf_viewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
