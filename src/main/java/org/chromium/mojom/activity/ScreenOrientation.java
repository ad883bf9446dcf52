/*
 * Integer codes for screen orientations, passed as the int argument of
 * Activity.setRequestedOrientation; never instantiated.
 */
package org.chromium.mojom.activity;

/**
 * Screen orientation constants.
 */
public final class ScreenOrientation {
    private ScreenOrientation() {}

    public static final int UNSPECIFIED = 0;
    public static final int LANDSCAPE = 1;
    public static final int PORTRAIT = 2;
    public static final int NOSENSOR = 3;
}
