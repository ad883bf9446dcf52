// Stand-in for the message-pipe runtime that the generated bindings call (see README, stubs/).
package org.chromium.mojo.bindings;

/**
 * Takes messages; false refuses one.
 */
public interface MessageReceiver {
    boolean accept(Message message);
}
