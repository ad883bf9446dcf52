/*
 * Holds one keyboard correction, made of an offset and the old and new text, and converts it to
 * and from the 32-byte struct whose layout is set out below. encode and decode use the same three
 * offsets, and decode first checks the header against version 0. equals and hashCode compare the
 * class and all three fields.
 */
package org.chromium.mojom.keyboard;

import org.chromium.mojo.bindings.BindingsHelper;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * Layout: header, the offset int at 8 padded to 16, then two non-nullable string pointers,
 * oldText at 16 and newText at 24, giving 32 bytes.
 */
public final class CorrectionData extends Struct {

	private static final int STRUCT_SIZE = 32;

	/**
	 * Only a version-0 header of 32 bytes is accepted when decoding.
	 */
	private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

	private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

	public int offset;

	public String oldText;

	public String newText;

	/**
	 * This constructor is used by decode to keep the version that was read.
	 */
	private CorrectionData(int elementsOrVersion) {
		super(STRUCT_SIZE, elementsOrVersion);
	}

	public CorrectionData() {
		this(0);
	}

	public static CorrectionData deserialize(Message message) {
		return decode(new Decoder(message));
	}

	public static CorrectionData decode(Decoder decoder) {
		if (decoder == null) {
			return null;
		}
		DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
		CorrectionData result = new CorrectionData(mainDataHeader.elementsOrVersion);
		if (mainDataHeader.elementsOrVersion >= 0) {
			// The int fills 8 to 12. The padding up to 16 keeps oldText's pointer 8-aligned.
			result.offset = decoder.readInt(8);
		}
		if (mainDataHeader.elementsOrVersion >= 0) {
			// Both texts are non-nullable, so a null pointer at 16 or 24 is refused.
			result.oldText = decoder.readString(16, false);
		}
		if (mainDataHeader.elementsOrVersion >= 0) {
			result.newText = decoder.readString(24, false);
		}

		return result;
	}

	@Override
	protected final void encode(Encoder encoderBase) {
		// The offsets below count from the struct start and must match the reads in decode.
		Encoder encoder = encoderBase.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
		encoder.encode(this.offset, 8);
		encoder.encode(this.oldText, 16, false);
		encoder.encode(this.newText, 24, false);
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
		CorrectionData other = (CorrectionData) object;

		// The offset is a primitive and is compared directly. The strings go through
		// BindingsHelper.
		if (!(this.offset == other.offset)) {
			return false;
		}
		if (!(BindingsHelper.equals(this.oldText, other.oldText))) {
			return false;
		}
		if (!(BindingsHelper.equals(this.newText, other.newText))) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// The class hash is folded in first, so hashCode stays consistent with the class check in
		// equals.
		int result = 31 + getClass().hashCode();
		result = 31 * result + BindingsHelper.hashCode(this.offset);
		result = 31 * result + BindingsHelper.hashCode(this.oldText);
		result = 31 * result + BindingsHelper.hashCode(this.newText);
		return result;
	}

}
