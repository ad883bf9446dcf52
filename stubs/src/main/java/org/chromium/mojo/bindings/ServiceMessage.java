// Stand-in for the message-pipe runtime that the generated bindings call (see README, stubs/).
package org.chromium.mojo.bindings;

import java.nio.ByteBuffer;

/**
 * A message read as a header struct followed by the payload struct.
 */
public class ServiceMessage extends Message {
    private final MessageHeader mHeader;

    ServiceMessage(Message message) {
        super(message.getData(), message.getHandles());
        mHeader = new MessageHeader(message);
    }

    public MessageHeader getHeader() {
        return mHeader;
    }

    /**
     * Returns the bytes after the header, with the same handles.
     */
    public Message getPayload() {
        ByteBuffer data = getData().duplicate();
        data.position(mHeader.getSize());
        return new Message(data.slice(), getHandles());
    }
}
