// Stand-in for the message-pipe runtime that the generated bindings call (see README, stubs/).
package org.chromium.mojo.bindings;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import org.chromium.mojo.system.MessagePipeHandle;

/**
 * The bytes of a message, little-endian, and the pipe ends it carries; a handle field holds an
 * index into that list.
 */
public class Message {
    private final ByteBuffer mData;
    private final List<MessagePipeHandle> mHandles;

    public Message(ByteBuffer data, List<MessagePipeHandle> handles) {
        mData = data.order(ByteOrder.LITTLE_ENDIAN);
        mHandles = handles;
    }

    public ByteBuffer getData() {
        return mData;
    }

    public List<MessagePipeHandle> getHandles() {
        return mHandles;
    }

    /**
     * Reads the message header from the bytes as they are now.
     *
     * @throws DeserializationException when the message is too short for its header.
     */
    public ServiceMessage asServiceMessage() {
        return new ServiceMessage(this);
    }
}
