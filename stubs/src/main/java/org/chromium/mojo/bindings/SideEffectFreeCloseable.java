// Stand-in for the message-pipe runtime that the generated bindings call (see README, stubs/).
package org.chromium.mojo.bindings;

import java.io.Closeable;

/**
 * A Closeable whose close() does nothing.
 */
public abstract class SideEffectFreeCloseable implements Closeable {
    @Override
    public void close() {
    }
}
