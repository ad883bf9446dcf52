/*
 * Wraps one input event as a Mojo struct holding an int type code, a long timestamp, and optional
 * nested PointerData and GestureData. decode reads the inline fields first and then hands each
 * pointer to the nested struct's own decode. encode writes the same layout, so the offsets in both
 * methods must match. equals and hashCode cover all four fields.
 */
package org.chromium.mojom.sky;

import org.chromium.mojo.bindings.BindingsHelper;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class InputEvent extends Struct {
    private static final DataHeader DEFAULT_STRUCT_INFO;
    private static final DataHeader[] VERSION_ARRAY;

    /**
     * The int at byte 8 leaves 4 bytes of padding so that the long sits 8-aligned at 16; the two
     * 8-byte pointers then fill bytes 24 to 40.
     */
    private static final int STRUCT_SIZE = 40;

    public GestureData gestureData;
    public PointerData pointerData;
    public long timeStamp;
    public int type;

    static {
        VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    }

    /**
     * Keeps the version read from the header; the public constructor passes 0.
     */
    private InputEvent(int version) {
        super(STRUCT_SIZE, version);
    }

    public InputEvent() {
        this(0);
    }

    public static InputEvent deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static InputEvent decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        DataHeader header = decoder.readAndValidateDataHeader(VERSION_ARRAY);
        InputEvent result = new InputEvent(header.elementsOrVersion);
        // All fields belong to version 0 of the struct.
        if (header.elementsOrVersion >= 0) {
            result.type = decoder.readInt(8);
            result.timeStamp = decoder.readLong(16);
            // The true flag marks each nested struct as nullable; when it is absent, the nested
            // decode receives no decoder and returns null, which leaves the field null.
            result.pointerData = PointerData.decode(decoder.readPointer(24, true));
            result.gestureData = GestureData.decode(decoder.readPointer(32, true));
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.type, 8);
        encoder0.encode(this.timeStamp, 16);
        // Nested structs are written as pointers, each marked nullable to match the flags used in
        // decode.
        encoder0.encode(this.pointerData, 24, true);
        encoder0.encode(this.gestureData, 32, true);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        InputEvent other = (InputEvent) object;
        if (this.type != other.type) {
            return false;
        }
        if (this.timeStamp != other.timeStamp) {
            return false;
        }
        // Nested structs are compared through BindingsHelper.equals rather than by reference.
        if (!BindingsHelper.equals(this.pointerData, other.pointerData)) {
            return false;
        }
        if (!BindingsHelper.equals(this.gestureData, other.gestureData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier fold as the nested structs, with their hashes taken through
        // BindingsHelper.
        return ((((getClass().hashCode() + 31) * 31 + BindingsHelper.hashCode(this.type)) * 31 + BindingsHelper.hashCode(this.timeStamp)) * 31 + BindingsHelper.hashCode(this.pointerData)) * 31 + BindingsHelper.hashCode(this.gestureData);
    }
}
