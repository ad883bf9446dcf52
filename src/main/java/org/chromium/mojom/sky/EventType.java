/*
 * Integer codes for kinds of input event: 0 is unknown, 1 to 4 are pointer events, 5 to 13 are
 * gesture events, and 14 is back.
 */
package org.chromium.mojom.sky;

public final class EventType {
    public static final int BACK = 14;
    public static final int GESTURE_FLING_CANCEL = 5;
    public static final int GESTURE_FLING_START = 6;
    public static final int GESTURE_LONG_PRESS = 7;
    public static final int GESTURE_SCROLL_BEGIN = 8;
    public static final int GESTURE_SCROLL_END = 9;
    public static final int GESTURE_SCROLL_UPDATE = 10;
    public static final int GESTURE_SHOW_PRESS = 11;
    public static final int GESTURE_TAP = 12;
    public static final int GESTURE_TAP_DOWN = 13;
    public static final int POINTER_CANCEL = 1;
    public static final int POINTER_DOWN = 2;
    public static final int POINTER_MOVE = 3;
    public static final int POINTER_UP = 4;
    public static final int UNKNOWN = 0;

    /**
     * Private so the class is never instantiated and serves only as a holder of constants.
     */
    private EventType() {
    }
}
