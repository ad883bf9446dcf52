/*
 * Carries one gesture's pointer id, position, movement and velocity as a Mojo struct that has a
 * single version, and converts it to and from the wire format. decode validates the header and
 * then reads seven fields at fixed byte offsets. encode writes the same fields at the same
 * offsets, so the two methods must change together. equals and hashCode cover the same seven
 * fields in the same order.
 */
package org.chromium.mojom.sky;

import org.chromium.mojo.bindings.BindingsHelper;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class GestureData extends Struct {
    private static final DataHeader DEFAULT_STRUCT_INFO;
    private static final DataHeader[] VERSION_ARRAY;

    /**
     * The fields start at byte 8, after the header, and the last one ends at byte 36; 40 pads that
     * to a multiple of 8.
     */
    private static final int STRUCT_SIZE = 40;

    public float dx;
    public float dy;
    public int primaryPointer;
    public float velocityX;
    public float velocityY;
    public float x;
    public float y;

    static {
        // Only version 0 is known: incoming headers are checked against this single entry, and
        // encode writes it as the header.
        VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    }

    /**
     * Stores the version read from the wire, so a decoded object keeps the sender's version while
     * the public constructor uses 0.
     */
    private GestureData(int version) {
        super(STRUCT_SIZE, version);
    }

    public GestureData() {
        this(0);
    }

    /**
     * Wraps the whole message in a Decoder and delegates to decode.
     */
    public static GestureData deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static GestureData decode(Decoder decoder) {
        // A null decoder yields null rather than an object, which is how an absent nested struct
        // comes back as a null field in InputEvent.
        if (decoder == null) {
            return null;
        }
        DataHeader header = decoder.readAndValidateDataHeader(VERSION_ARRAY);
        GestureData result = new GestureData(header.elementsOrVersion);
        // All fields belong to version 0 of the struct.
        if (header.elementsOrVersion >= 0) {
            // The int comes first, and six 4-byte floats follow back to back; for example,
            // velocityY is the sixth float at 12 + 5 × 4 = 32.
            result.primaryPointer = decoder.readInt(8);
            result.x = decoder.readFloat(12);
            result.y = decoder.readFloat(16);
            result.dx = decoder.readFloat(20);
            result.dy = decoder.readFloat(24);
            result.velocityX = decoder.readFloat(28);
            result.velocityY = decoder.readFloat(32);
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // Writes the header and returns an encoder placed at the struct data; the offsets below
        // must mirror those in decode.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.primaryPointer, 8);
        encoder0.encode(this.x, 12);
        encoder0.encode(this.y, 16);
        encoder0.encode(this.dx, 20);
        encoder0.encode(this.dy, 24);
        encoder0.encode(this.velocityX, 28);
        encoder0.encode(this.velocityY, 32);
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
        GestureData other = (GestureData) object;
        if (this.primaryPointer != other.primaryPointer) {
            return false;
        }
        if (this.x != other.x) {
            return false;
        }
        if (this.y != other.y) {
            return false;
        }
        if (this.dx != other.dx) {
            return false;
        }
        if (this.dy != other.dy) {
            return false;
        }
        if (this.velocityX != other.velocityX) {
            return false;
        }
        if (this.velocityY != other.velocityY) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the class hash plus 31, then for each field multiplies by 31 and adds that
        // field's hash, in the same order that equals compares them.
        return (((((((getClass().hashCode() + 31) * 31 + BindingsHelper.hashCode(this.primaryPointer)) * 31 + BindingsHelper.hashCode(this.x)) * 31 + BindingsHelper.hashCode(this.y)) * 31 + BindingsHelper.hashCode(this.dx)) * 31 + BindingsHelper.hashCode(this.dy)) * 31 + BindingsHelper.hashCode(this.velocityX)) * 31 + BindingsHelper.hashCode(this.velocityY);
    }
}
