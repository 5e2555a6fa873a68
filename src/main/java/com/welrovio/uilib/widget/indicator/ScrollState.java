/*
 * Integer constants for a pager's idle, dragging and settling scroll states.
 */
package com.welrovio.uilib.widget.indicator;

public interface ScrollState {
    int SCROLL_STATE_IDLE = 0;

    int SCROLL_STATE_DRAGGING = 1;

    int SCROLL_STATE_SETTLING = 2;
}
