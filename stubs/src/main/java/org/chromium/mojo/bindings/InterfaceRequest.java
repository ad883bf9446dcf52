// Stand-in for the message-pipe runtime that the generated bindings call (see README, stubs/).
package org.chromium.mojo.bindings;

import org.chromium.mojo.system.MessagePipeHandle;

/**
 * The end of a pipe on which the receiver of the request is to serve an interface I.
 */
public class InterfaceRequest<I extends Interface> {
    private final MessagePipeHandle mHandle;

    public InterfaceRequest(MessagePipeHandle handle) {
        mHandle = handle;
    }

    public MessagePipeHandle passHandle() {
        return mHandle;
    }
}
