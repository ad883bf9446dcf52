// Stand-in for the message-pipe runtime that the generated bindings call (see README, stubs/).
package org.chromium.mojo.bindings;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.MessagePipeHandle;

/**
 * Writes one struct of a message; offsets are counted from the struct's start. What a pointer
 * points to is appended after all that is written so far, 8-byte aligned.
 */
public class Encoder {

    /**
     * What every encoder of one message shares: the bytes, how far they are used, the handles.
     */
    private static final class State {
        final Core core;
        final List<MessagePipeHandle> handles = new ArrayList<>();
        ByteBuffer buffer;
        int end;

        State(Core core, int sizeHint) {
            this.core = core;
            buffer = ByteBuffer.allocate(sizeHint).order(ByteOrder.LITTLE_ENDIAN);
        }

        /**
         * Returns the start of size new bytes at the end, growing the buffer as needed.
         */
        int claim(int size) {
            int start = end;
            end += (size + 7) & ~7;
            if (end > buffer.capacity()) {
                byte[] bytes = Arrays.copyOf(buffer.array(), Math.max(end, 2 * buffer.capacity()));
                buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            }
            return start;
        }
    }

    private final State mState;
    private final int mBase;

    Encoder(Core core, int sizeHint) {
        this(new State(core, sizeHint), 0);
    }

    private Encoder(State state, int base) {
        mState = state;
        mBase = base;
    }

    /**
     * Appends a struct or array with this header and returns the encoder of its bytes.
     */
    public Encoder getEncoderAtDataOffset(DataHeader dataHeader) {
        Encoder encoder = new Encoder(mState, mState.claim(dataHeader.size));
        encoder.encode(dataHeader.size, 0);
        encoder.encode(dataHeader.elementsOrVersion, 4);
        return encoder;
    }

    public void encode(int value, int offset) {
        mState.buffer.putInt(mBase + offset, value);
    }

    public void encode(long value, int offset) {
        mState.buffer.putLong(mBase + offset, value);
    }

    public void encode(float value, int offset) {
        mState.buffer.putFloat(mBase + offset, value);
    }

    public void encode(double value, int offset) {
        mState.buffer.putDouble(mBase + offset, value);
    }

    /**
     * Writes a pointer to an array of the string's UTF-8 bytes.
     */
    public void encode(String value, int offset, boolean nullable) {
        if (isNull(value, nullable)) {
            return;
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        Encoder array = getEncoderAtDataOffset(new DataHeader(8 + bytes.length, bytes.length));
        encodePointer(array.mBase, offset);
        System.arraycopy(bytes, 0, mState.buffer.array(), array.mBase + 8, bytes.length);
    }

    /**
     * Writes a pointer to the struct, which is appended.
     */
    public void encode(Struct value, int offset, boolean nullable) {
        if (isNull(value, nullable)) {
            return;
        }
        encodePointer(mState.end, offset);
        value.encode(this);
    }

    /**
     * Writes the request's pipe end as an index into the message's handles.
     */
    public void encode(InterfaceRequest<?> request, int offset, boolean nullable) {
        encodeHandle(request == null ? null : request.passHandle(), offset, nullable);
    }

    /**
     * Serves impl on a new pipe and writes the other end, then the interface's version.
     */
    public <T extends Interface> void encode(T impl, int offset, boolean nullable,
            Interface.Manager<T, ?> manager) {
        if (impl == null) {
            encodeHandle(null, offset, nullable);
            return;
        }
        MessagePipeHandle[] pipe = mState.core.createMessagePipe();
        manager.bind(impl, pipe[0]);
        encodeHandle(pipe[1], offset, false);
        encode(manager.getVersion(), offset + 4);
    }

    Message getMessage() {
        byte[] bytes = Arrays.copyOf(mState.buffer.array(), mState.end);
        return new Message(ByteBuffer.wrap(bytes), mState.handles);
    }

    private void encodePointer(int target, int offset) {
        encode((long) target - (mBase + offset), offset);
    }

    private void encodeHandle(MessagePipeHandle handle, int offset, boolean nullable) {
        if (isNull(handle, nullable)) {
            encode(-1, offset);
            return;
        }
        encode(mState.handles.size(), offset);
        mState.handles.add(handle);
    }

    /**
     * True when value is null and may be.
     *
     * @throws IllegalArgumentException when value is null and may not be.
     */
    private static boolean isNull(Object value, boolean nullable) {
        if (value == null && !nullable) {
            throw new IllegalArgumentException("null where the field is not nullable");
        }
        return value == null;
    }
}
