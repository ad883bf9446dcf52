// Stand-in for the message-pipe runtime that the generated bindings call (see README, stubs/).
package org.chromium.mojo.bindings;

/**
 * Callbacks that receive a reply.
 */
public interface Callbacks {

    /**
     * A callback with one argument.
     */
    interface Callback1<T> {
        void call(T arg1);
    }
}
