/*
 * Holds an intent's action and url and maps them to and from a fixed 24-byte struct. encode writes
 * both strings at offsets 8 and 16 after the header. decode checks the header against the one
 * known version and reads the strings back from those same offsets, so the two methods must change
 * together. equals and hashCode look at the class and both strings.
 */
package org.chromium.mojom.activity;

import org.chromium.mojo.bindings.BindingsHelper;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * The information about an intent to be launched: its action and its url.
 */
public final class Intent extends Struct {
    /**
     * 8-byte data header plus two non-nullable string pointers, action at 8 and url at 16.
     */
    private static final int STRUCT_SIZE = 24;
    /**
     * Only version 0 at 24 bytes is listed, so readAndValidateDataHeader checks each incoming
     * header against this single entry.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String action;

    public String url;

    /**
     * decode uses this private constructor so the result keeps the version that was read from the
     * wire. The public constructor always builds version 0.
     */
    private Intent(int version) {
        super(STRUCT_SIZE, version);
    }

    public Intent() {
        this(0);
    }

    public static Intent deserialize(Message message) {
        return decode(new Decoder(message));
    }

    public static Intent decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
        Intent result = new Intent(mainDataHeader.elementsOrVersion);
        // Both fields belong to version 0, so each is read whenever the header's version is at
        // least 0.
        if (mainDataHeader.elementsOrVersion >= 0) {
            // false marks the string as non-nullable, so a null pointer at this offset is refused
            // instead of being returned as null.
            result.action = decoder0.readString(8, false);
        }

        if (mainDataHeader.elementsOrVersion >= 0) {
            result.url = decoder0.readString(16, false);
        }

        return result;
    }

    @Override
    protected final void encode(Encoder encoder) {
        // The returned encoder writes the header first; the offsets below count from the start of
        // the struct, where the header begins.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.action, 8, false);
        encoder0.encode(this.url, 16, false);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        Intent other = (Intent) object;

        if (!BindingsHelper.equals(this.action, other.action)) {
            return false;
        }
        if (!BindingsHelper.equals(this.url, other.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Mixing in the class hash keeps hashCode consistent with equals, which treats a different
        // class as unequal.
        result = 31 * result + getClass().hashCode();
        result = 31 * result + BindingsHelper.hashCode(this.action);
        result = 31 * result + BindingsHelper.hashCode(this.url);
        return result;
    }
}
