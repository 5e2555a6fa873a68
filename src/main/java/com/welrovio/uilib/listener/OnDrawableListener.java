/*
 * Combined callback that receives both left and right drawable taps.
 */
package com.welrovio.uilib.listener;

public interface OnDrawableListener extends OnDrawableLeftListener, OnDrawableRightListener {

}
