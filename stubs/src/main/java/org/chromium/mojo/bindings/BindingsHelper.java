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

    /**
     * Hashes a float or double zero alike whatever its sign, as the structs' equals compares them
     * with ==.
     */
    public static int hashCode(Object object) {
        if ((object instanceof Float || object instanceof Double)
                && ((Number) object).doubleValue() == 0) {
            return 0;
        }
        return Objects.hashCode(object);
    }
}
