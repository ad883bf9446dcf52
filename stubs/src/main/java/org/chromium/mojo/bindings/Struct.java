// Stand-in for the message-pipe runtime that the generated bindings call (see README, stubs/).
package org.chromium.mojo.bindings;

import org.chromium.mojo.system.Core;

/**
 * A struct that encodes itself; its subclasses write their fields at fixed offsets.
 */
public abstract class Struct {
    private final int mEncodedBaseSize;

    /**
     * @param size the struct's size in bytes, its data header included.
     * @param version the version it was decoded from; this runtime does not need it.
     */
    protected Struct(int size, int version) {
        mEncodedBaseSize = size;
    }

    protected abstract void encode(Encoder encoder);

    /**
     * Returns a message of the header followed by this struct.
     */
    public ServiceMessage serializeWithHeader(Core core, MessageHeader header) {
        Encoder encoder = new Encoder(core, header.getSize() + mEncodedBaseSize);
        header.encode(encoder);
        encode(encoder);
        return encoder.getMessage().asServiceMessage();
    }
}
