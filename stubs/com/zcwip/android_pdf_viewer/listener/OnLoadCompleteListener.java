// Stand-in for android-pdf-viewer's OnLoadCompleteListener (com.zcwip fork, not served on Maven Central).
package com.zcwip.android_pdf_viewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
