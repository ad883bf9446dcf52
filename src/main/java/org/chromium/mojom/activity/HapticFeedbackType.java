/*
 * Integer codes for the kinds of haptic feedback passed to UserFeedback.performHapticFeedback; the
 * class is never instantiated.
 */
package org.chromium.mojom.activity;

/**
 * Supported haptic feedback types.
 */
public final class HapticFeedbackType {
    private HapticFeedbackType() {}

    public static final int LONG_PRESS = 0;
    public static final int VIRTUAL_KEY = 1;
    public static final int KEYBOARD_TAP = 2;
    public static final int CLOCK_TICK = 3;
}
