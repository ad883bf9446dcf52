// Stand-in for the message-pipe runtime that the generated bindings call (see README, stubs/).
package org.chromium.mojo.bindings;

/**
 * Thrown when a message does not hold what its decoder expects.
 */
public class DeserializationException extends RuntimeException {
    public DeserializationException(String message) {
        super(message);
    }
}
