// Stand-in for the message-pipe runtime that the generated bindings call (see README, stubs/).
package org.chromium.mojo.system;

/**
 * Makes message pipes. Everything runs in one process and in the caller's thread.
 */
public class Core {

    /**
     * Returns the two connected ends of a new pipe.
     */
    public MessagePipeHandle[] createMessagePipe() {
        // Chromium's createMessagePipe takes CreateOptions and returns a Pair.
        MessagePipeHandle first = new MessagePipeHandle(this);
        MessagePipeHandle second = new MessagePipeHandle(this);
        first.mPeer = second;
        second.mPeer = first;
        return new MessagePipeHandle[] {first, second};
    }
}
