/*
 * Holds a task's label and primary color and maps them to and from a 24-byte struct. encode puts
 * the label pointer at 8 and the int at 16, and decode reads those same offsets once the header
 * has matched version 0. equals and hashCode compare the class, the label and the color, so two
 * descriptions with equal fields are equal even if they are distinct objects.
 */
package org.chromium.mojom.activity;

import org.chromium.mojo.bindings.BindingsHelper;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * The visual representation of a task: its label and its primary color.
 */
public final class TaskDescription extends Struct {
    /**
     * 8-byte data header, a non-nullable string pointer at 8, then an int at 16 padded to 24.
     */
    private static final int STRUCT_SIZE = 24;
    /**
     * The single version-0 entry of 24 bytes is the only header shape decode accepts.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String label;

    public int primaryColor;

    /**
     * This constructor keeps the decoded version. The public constructor fixes it at 0.
     */
    private TaskDescription(int version) {
        super(STRUCT_SIZE, version);
    }

    public TaskDescription() {
        this(0);
    }

    public static TaskDescription deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static TaskDescription decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
        TaskDescription result = new TaskDescription(mainDataHeader.elementsOrVersion);
        if (mainDataHeader.elementsOrVersion >= 0) {
            // The label is non-nullable, so a null pointer at offset 8 is refused.
            result.label = decoder0.readString(8, false);
        }

        if (mainDataHeader.elementsOrVersion >= 0) {
            // The int takes four bytes at 16, and the remaining four bytes up to 24 are padding.
            result.primaryColor = decoder0.readInt(16);
        }

        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.label, 8, false);
        // These offsets must match the reads in decode.
        encoder0.encode(this.primaryColor, 16);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        TaskDescription other = (TaskDescription) object;

        if (!BindingsHelper.equals(this.label, other.label)) {
            return false;
        }
        // The color is a primitive, so it is compared directly rather than through BindingsHelper.
        if (this.primaryColor != other.primaryColor) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + getClass().hashCode();
        result = 31 * result + BindingsHelper.hashCode(this.label);
        // Boxing the int through BindingsHelper keeps this line in the same shape as the string
        // field's line.
        result = 31 * result + BindingsHelper.hashCode(this.primaryColor);
        return result;
    }
}
