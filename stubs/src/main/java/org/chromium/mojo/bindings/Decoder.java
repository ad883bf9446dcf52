// Stand-in for the message-pipe runtime that the generated bindings call (see README, stubs/).
package org.chromium.mojo.bindings;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.chromium.mojo.system.MessagePipeHandle;

/**
 * Reads one struct of a message; offsets are counted from the struct's start. Whatever does not
 * hold what it should is refused with a DeserializationException.
 */
public class Decoder {
    private final ByteBuffer mData;
    private final List<MessagePipeHandle> mHandles;
    private final int mBase;

    public Decoder(Message message) {
        this(message.getData(), message.getHandles(), 0);
    }

    private Decoder(ByteBuffer data, List<MessagePipeHandle> handles, int base) {
        mData = data;
        mHandles = handles;
        mBase = base;
    }

    /**
     * Reads the struct's data header and checks it against the known versions, in ascending
     * order: a known version must have its size, and a later one at least the last one's.
     */
    public DataHeader readAndValidateDataHeader(DataHeader[] versionArray) {
        if (mData.limit() - mBase < 8) {
            throw new DeserializationException("no room for a data header at " + mBase);
        }
        int size = readInt(0);
        int version = readInt(4);
        if (size < 8 || size > mData.limit() - mBase) {
            throw new DeserializationException("struct size " + size + " does not fit the message");
        }
        DataHeader last = versionArray[versionArray.length - 1];
        boolean fits = version <= last.elementsOrVersion || size >= last.size;
        for (DataHeader known : versionArray) {
            fits &= known.elementsOrVersion != version || known.size == size;
        }
        if (!fits) {
            throw new DeserializationException(
                    "struct size " + size + " does not match version " + version);
        }
        return new DataHeader(size, version);
    }

    public int readInt(int offset) {
        return mData.getInt(mBase + offset);
    }

    public long readLong(int offset) {
        return mData.getLong(mBase + offset);
    }

    public float readFloat(int offset) {
        return mData.getFloat(mBase + offset);
    }

    public double readDouble(int offset) {
        return mData.getDouble(mBase + offset);
    }

    /**
     * Returns a decoder on the struct or array that the pointer at offset points to, or null for
     * a null pointer that may be null.
     */
    public Decoder readPointer(int offset, boolean nullable) {
        long pointer = readLong(offset);
        if (pointer == 0) {
            if (nullable) {
                return null;
            }
            throw new DeserializationException("null pointer at " + offset + " is not nullable");
        }
        long target = mBase + offset + pointer;
        if (target < 0 || target + 8 > mData.limit() || target % 8 != 0) {
            throw new DeserializationException("pointer to " + target + " is outside or unaligned");
        }
        return new Decoder(mData, mHandles, (int) target);
    }

    public String readString(int offset, boolean nullable) {
        Decoder array = readPointer(offset, nullable);
        if (array == null) {
            return null;
        }
        int size = array.readInt(0);
        int length = array.readInt(4);
        if (length < 0 || size != 8 + length || size > mData.limit() - array.mBase) {
            throw new DeserializationException("string array of size " + size + " and length "
                    + length + " does not fit");
        }
        byte[] bytes = new byte[length];
        ByteBuffer data = mData.duplicate();
        data.position(array.mBase + 8);
        data.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public <I extends Interface> InterfaceRequest<I> readInterfaceRequest(int offset,
            boolean nullable) {
        MessagePipeHandle handle = readHandle(offset, nullable);
        return handle == null ? null : new InterfaceRequest<I>(handle);
    }

    /**
     * Returns a proxy on the pipe end at offset, for the version that follows it.
     */
    @SuppressWarnings("unchecked")
    public <T extends Interface> T readServiceInterface(int offset, boolean nullable,
            Interface.Manager<T, ?> manager) {
        MessagePipeHandle handle = readHandle(offset, nullable);
        return handle == null ? null : (T) manager.attachProxy(handle, readInt(offset + 4));
    }

    private MessagePipeHandle readHandle(int offset, boolean nullable) {
        int index = readInt(offset);
        if (index == -1 && nullable) {
            return null;
        }
        if (index < 0 || index >= mHandles.size()) {
            throw new DeserializationException("handle index " + index + " is not in the message");
        }
        return mHandles.get(index);
    }
}
