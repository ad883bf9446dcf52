// Stand-in for the message-pipe runtime that the generated bindings call (see README, stubs/).
package org.chromium.mojo.bindings;

/**
 * The struct that begins every message: the type (a method's ordinal) at 8 and the flags at 12,
 * and, when a response flag is set, the request id at 16.
 */
public class MessageHeader {
    public static final int NO_FLAG = 0;
    public static final int MESSAGE_EXPECTS_RESPONSE_FLAG = 1;
    public static final int MESSAGE_IS_RESPONSE_FLAG = 2;

    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(16, 0), new DataHeader(24, 1)};

    private final DataHeader mDataHeader;
    private final int mType;
    private final int mFlags;
    private final long mRequestId;

    public MessageHeader(int type) {
        this(type, NO_FLAG, 0);
    }

    public MessageHeader(int type, int flags, long requestId) {
        boolean withRequestId =
                (flags & (MESSAGE_EXPECTS_RESPONSE_FLAG | MESSAGE_IS_RESPONSE_FLAG)) != 0;
        mDataHeader = VERSION_ARRAY[withRequestId ? 1 : 0];
        mType = type;
        mFlags = flags;
        mRequestId = requestId;
    }

    MessageHeader(Message message) {
        Decoder decoder = new Decoder(message);
        mDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
        mType = decoder.readInt(8);
        mFlags = decoder.readInt(12);
        mRequestId = mDataHeader.elementsOrVersion >= 1 ? decoder.readLong(16) : 0;
    }

    public int getType() {
        return mType;
    }

    public long getRequestId() {
        return mRequestId;
    }

    /**
     * True when the header's flags are exactly these.
     */
    public boolean validateHeader(int flags) {
        return mFlags == flags;
    }

    /**
     * True when the header has this type and exactly these flags.
     */
    public boolean validateHeader(int type, int flags) {
        return mType == type && validateHeader(flags);
    }

    int getSize() {
        return mDataHeader.size;
    }

    void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(mDataHeader);
        encoder0.encode(mType, 8);
        encoder0.encode(mFlags, 12);
        if (mDataHeader.elementsOrVersion >= 1) {
            encoder0.encode(mRequestId, 16);
        }
    }
}
