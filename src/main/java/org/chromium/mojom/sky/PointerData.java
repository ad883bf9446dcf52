/*
 * Holds one pointer sample as a Mojo struct: an id, a kind and the button state as ints, plus
 * position, pressure, distance, contact radius, orientation and tilt as floats, several of them
 * with min and max companions. decode validates the header against the single known version and
 * then reads seventeen fields at fixed offsets. encode writes them at the same offsets. equals
 * compares all seventeen, and hashCode folds them in the same order, so any added field needs a
 * new offset and an entry in all four methods.
 */
package org.chromium.mojom.sky;

import org.chromium.mojo.bindings.BindingsHelper;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class PointerData extends Struct {
    private static final DataHeader DEFAULT_STRUCT_INFO;
    private static final DataHeader[] VERSION_ARRAY;

    /**
     * Seventeen 4-byte fields starting at byte 8 end at 8 + 17 × 4 = 76; 80 pads that to a
     * multiple of 8.
     */
    private static final int STRUCT_SIZE = 80;

    /**
     * The fields are declared alphabetically, and their order on the wire is set only by the
     * offsets in decode and encode.
     */
    public int buttons;
    public float distance;
    public float distanceMax;
    public float distanceMin;
    /**
     * A plain int code; a new object starts at 0, the value PointerKind gives to TOUCH.
     */
    public int kind;
    public float orientation;
    public int pointer;
    public float pressure;
    public float pressureMax;
    public float pressureMin;
    public float radiusMajor;
    public float radiusMax;
    public float radiusMin;
    public float radiusMinor;
    public float tilt;
    public float x;
    public float y;

    static {
        // Only version 0 exists: incoming headers are validated against it, and encode writes it.
        VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    }

    /**
     * Records the version taken from the decoded header; the public constructor uses 0.
     */
    private PointerData(int version) {
        super(STRUCT_SIZE, version);
    }

    public PointerData() {
        this(0);
    }

    /**
     * Wraps the message in a Decoder and delegates to decode.
     */
    public static PointerData deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static PointerData decode(Decoder decoder) {
        // A null decoder returns null, which is how InputEvent ends up with a null pointerData
        // when the field is absent.
        if (decoder == null) {
            return null;
        }
        DataHeader header = decoder.readAndValidateDataHeader(VERSION_ARRAY);
        PointerData result = new PointerData(header.elementsOrVersion);
        // All fields belong to version 0 of the struct.
        if (header.elementsOrVersion >= 0) {
            // Every field is 4 bytes wide, so the offsets step by 4 from 8; for example, tilt, the
            // seventeenth field, sits at 8 + 16 × 4 = 72.
            result.pointer = decoder.readInt(8);
            result.kind = decoder.readInt(12);
            result.x = decoder.readFloat(16);
            result.y = decoder.readFloat(20);
            result.buttons = decoder.readInt(24);
            result.pressure = decoder.readFloat(28);
            result.pressureMin = decoder.readFloat(32);
            result.pressureMax = decoder.readFloat(36);
            result.distance = decoder.readFloat(40);
            result.distanceMin = decoder.readFloat(44);
            result.distanceMax = decoder.readFloat(48);
            result.radiusMajor = decoder.readFloat(52);
            // radiusMinor follows radiusMajor and comes before radiusMin and radiusMax, which
            // differs from the declaration order; changing an offset here without the matching one
            // in encode would swap values on the wire.
            result.radiusMinor = decoder.readFloat(56);
            result.radiusMin = decoder.readFloat(60);
            result.radiusMax = decoder.readFloat(64);
            result.orientation = decoder.readFloat(68);
            result.tilt = decoder.readFloat(72);
        }
        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // Positions the encoder past the header; each write must use the same offset that decode
        // reads for that field.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.pointer, 8);
        encoder0.encode(this.kind, 12);
        encoder0.encode(this.x, 16);
        encoder0.encode(this.y, 20);
        encoder0.encode(this.buttons, 24);
        encoder0.encode(this.pressure, 28);
        encoder0.encode(this.pressureMin, 32);
        encoder0.encode(this.pressureMax, 36);
        encoder0.encode(this.distance, 40);
        encoder0.encode(this.distanceMin, 44);
        encoder0.encode(this.distanceMax, 48);
        encoder0.encode(this.radiusMajor, 52);
        encoder0.encode(this.radiusMinor, 56);
        encoder0.encode(this.radiusMin, 60);
        encoder0.encode(this.radiusMax, 64);
        encoder0.encode(this.orientation, 68);
        encoder0.encode(this.tilt, 72);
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
        PointerData other = (PointerData) object;
        // The fields are checked in wire order, and the first mismatch returns false.
        if (this.pointer != other.pointer) {
            return false;
        }
        if (this.kind != other.kind) {
            return false;
        }
        if (this.x != other.x) {
            return false;
        }
        if (this.y != other.y) {
            return false;
        }
        if (this.buttons != other.buttons) {
            return false;
        }
        if (this.pressure != other.pressure) {
            return false;
        }
        if (this.pressureMin != other.pressureMin) {
            return false;
        }
        if (this.pressureMax != other.pressureMax) {
            return false;
        }
        if (this.distance != other.distance) {
            return false;
        }
        if (this.distanceMin != other.distanceMin) {
            return false;
        }
        if (this.distanceMax != other.distanceMax) {
            return false;
        }
        if (this.radiusMajor != other.radiusMajor) {
            return false;
        }
        if (this.radiusMinor != other.radiusMinor) {
            return false;
        }
        if (this.radiusMin != other.radiusMin) {
            return false;
        }
        if (this.radiusMax != other.radiusMax) {
            return false;
        }
        if (this.orientation != other.orientation) {
            return false;
        }
        if (this.tilt != other.tilt) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the class hash plus 31, then for each of the seventeen fields multiplies by
        // 31 and adds its hash, in the same order that equals uses.
        return (((((((((((((((((getClass().hashCode() + 31) * 31 + BindingsHelper.hashCode(this.pointer)) * 31 + BindingsHelper.hashCode(this.kind)) * 31 + BindingsHelper.hashCode(this.x)) * 31 + BindingsHelper.hashCode(this.y)) * 31 + BindingsHelper.hashCode(this.buttons)) * 31 + BindingsHelper.hashCode(this.pressure)) * 31 + BindingsHelper.hashCode(this.pressureMin)) * 31 + BindingsHelper.hashCode(this.pressureMax)) * 31 + BindingsHelper.hashCode(this.distance)) * 31 + BindingsHelper.hashCode(this.distanceMin)) * 31 + BindingsHelper.hashCode(this.distanceMax)) * 31 + BindingsHelper.hashCode(this.radiusMajor)) * 31 + BindingsHelper.hashCode(this.radiusMinor)) * 31 + BindingsHelper.hashCode(this.radiusMin)) * 31 + BindingsHelper.hashCode(this.radiusMax)) * 31 + BindingsHelper.hashCode(this.orientation)) * 31 + BindingsHelper.hashCode(this.tilt);
    }
}
