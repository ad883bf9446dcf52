/*
 * Integer code for the kind of pointer; only TOUCH is defined, as 0.
 */
package org.chromium.mojom.sky;

public final class PointerKind {
    public static final int TOUCH = 0;

    private PointerKind() {
    }
}
