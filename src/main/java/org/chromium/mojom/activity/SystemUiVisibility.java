/*
 * Integer codes for system UI visibility modes passed to Activity.setSystemUiVisibility; never
 * instantiated.
 */
package org.chromium.mojom.activity;

/**
 * System UI visibility modes.
 */
public final class SystemUiVisibility {
    private SystemUiVisibility() {}

    public static final int STANDARD = 0;
    public static final int FULLSCREEN = 1;
    public static final int IMMERSIVE = 2;
}
