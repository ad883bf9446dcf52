// Stand-in for the message-pipe runtime that the generated bindings call (see README, stubs/).
package org.chromium.mojo.bindings;

import java.util.Objects;

/**
 * Null-safe equality and hashing for struct fields; primitives arrive boxed.
 */
public final class BindingsHelper {
    private BindingsHelper() {
    }

    public static boolean equals(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static int hashCode(Object object) {
        return Objects.hashCode(object);
    }
}
