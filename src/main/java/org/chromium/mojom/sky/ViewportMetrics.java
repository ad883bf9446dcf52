/*
 * Holds a viewport's pixel width and height, its device pixel ratio and four padding values as a
 * fixed-layout mojo struct, and converts it to and from message bytes. encode writes each field at
 * a fixed byte offset, and decode reads the same offsets back, so the two must stay in step.
 * equals and hashCode use the same seven fields.
 */
package org.chromium.mojom.sky;

import org.chromium.mojo.bindings.BindingsHelper;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

public final class ViewportMetrics extends Struct {
    /**
     * 56 bytes: an 8-byte data header, two ints at 8 and 12, the float at 16, four unused bytes so
     * the doubles align at 24, then four doubles at 24, 32, 40 and 48.
     */
    private static final int STRUCT_SIZE = 56;
    /**
     * Only version 0 is known, and readAndValidateDataHeader checks each incoming header against
     * this list.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int physicalWidth;

    public int physicalHeight;

    public float devicePixelRatio;

    public double paddingTop;

    public double paddingRight;

    public double paddingBottom;

    public double paddingLeft;

    private ViewportMetrics(int version) {
        super(STRUCT_SIZE, version);
        // A newly constructed struct reports a ratio of 1.0 instead of 0 until it is set, and
        // decode overwrites it from the wire.
        this.devicePixelRatio = 1.0f;
    }

    public ViewportMetrics() {
        this(0);
    }

    public static ViewportMetrics deserialize(Message message) {
        return decode(new Decoder(message));
    }


    public static ViewportMetrics decode(Decoder decoder0) {
        // A null decoder yields null instead of throwing.
        if (decoder0 == null) {
          return null;
        }
        DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
        // The result keeps the version read from the header, not a fixed 0.
        ViewportMetrics result = new ViewportMetrics(mainDataHeader.elementsOrVersion);
        // Each guard compares with 0, the only version in VERSION_ARRAY. Each read offset must
        // match the offset that encode uses for the same field.
        if (mainDataHeader.elementsOrVersion >= 0) {
            
            result.physicalWidth = decoder0.readInt(8);
        }

        if (mainDataHeader.elementsOrVersion >= 0) {
            
            result.physicalHeight = decoder0.readInt(12);
        }

        if (mainDataHeader.elementsOrVersion >= 0) {
            
            result.devicePixelRatio = decoder0.readFloat(16);
        }

        if (mainDataHeader.elementsOrVersion >= 0) {
            
            result.paddingTop = decoder0.readDouble(24);
        }

        if (mainDataHeader.elementsOrVersion >= 0) {
            
            result.paddingRight = decoder0.readDouble(32);
        }

        if (mainDataHeader.elementsOrVersion >= 0) {
            
            result.paddingBottom = decoder0.readDouble(40);
        }

        if (mainDataHeader.elementsOrVersion >= 0) {
            
            result.paddingLeft = decoder0.readDouble(48);
        }

        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // Writes the size-and-version header and returns an encoder for the struct's data, so the
        // offsets below count from the start of the struct, header included.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.physicalWidth, 8);
      
        encoder0.encode(this.physicalHeight, 12);
      
        encoder0.encode(this.devicePixelRatio, 16);
      
        encoder0.encode(this.paddingTop, 24);
      
        encoder0.encode(this.paddingRight, 32);
      
        encoder0.encode(this.paddingBottom, 40);
      
        encoder0.encode(this.paddingLeft, 48);
          }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ViewportMetrics other = (ViewportMetrics) object;

        if (this.physicalWidth != other.physicalWidth) {
            return false;
        }
        if (this.physicalHeight != other.physicalHeight) {
            return false;
        }
        // Float and double fields are compared with primitive !=, so two separate instances that
        // both hold NaN compare unequal. The identity check above still makes an instance equal to
        // itself.
        if (this.devicePixelRatio != other.devicePixelRatio) {
            return false;
        }
        if (this.paddingTop != other.paddingTop) {
            return false;
        }
        if (this.paddingRight != other.paddingRight) {
            return false;
        }
        if (this.paddingBottom != other.paddingBottom) {
            return false;
        }
        if (this.paddingLeft != other.paddingLeft) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;

        // Mixes in the class hash, then each field with the 31-multiply pattern, over the same
        // fields that equals compares, so equal structs hash alike.
        result = 31 * result + getClass().hashCode();

        result = 31 * result + BindingsHelper.hashCode(this.physicalWidth);

        result = 31 * result + BindingsHelper.hashCode(this.physicalHeight);

        result = 31 * result + BindingsHelper.hashCode(this.devicePixelRatio);

        result = 31 * result + BindingsHelper.hashCode(this.paddingTop);

        result = 31 * result + BindingsHelper.hashCode(this.paddingRight);

        result = 31 * result + BindingsHelper.hashCode(this.paddingBottom);

        result = 31 * result + BindingsHelper.hashCode(this.paddingLeft);
        return result;
    }
}
