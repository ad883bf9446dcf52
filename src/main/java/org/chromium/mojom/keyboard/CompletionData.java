/*
 * Holds one keyboard completion, made of an id, a position, a text and a label, and converts it to
 * and from the 40-byte struct whose layout is set out below. decode checks the header against the
 * only listed version and then reads each field at the offset encode writes it to. equals and
 * hashCode compare the class and all four fields.
 */
package org.chromium.mojom.keyboard;

import org.chromium.mojo.bindings.BindingsHelper;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;

/**
 * Layout: header, the long id at 8, the position int at 16 padded to 24, then two non-nullable
 * string pointers, text at 24 and label at 32, giving 40 bytes.
 */
public final class CompletionData extends Struct {

	private static final int STRUCT_SIZE = 40;

	/**
	 * Only a version-0 header of 40 bytes is listed, so any other size or version fails
	 * readAndValidateDataHeader.
	 */
	private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

	private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

	public long id;

	public int position;

	public String text;

	public String label;

	/**
	 * decode goes through this constructor so the result carries the header's version.
	 */
	private CompletionData(int elementsOrVersion) {
		super(STRUCT_SIZE, elementsOrVersion);
	}

	public CompletionData() {
		this(0);
	}

	public static CompletionData deserialize(Message message) {
		return decode(new Decoder(message));
	}

	public static CompletionData decode(Decoder decoder) {
		// A null decoder gives a null result instead of an exception.
		if (decoder == null) {
			return null;
		}
		DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
		CompletionData result = new CompletionData(mainDataHeader.elementsOrVersion);
		// All four fields belong to version 0, so each read runs whenever the version is at least
		// 0.
		if (mainDataHeader.elementsOrVersion >= 0) {
			result.id = decoder.readLong(8);
		}
		if (mainDataHeader.elementsOrVersion >= 0) {
			// The position int occupies 16 to 20. Its padding keeps the text pointer 8-aligned at
			// 24.
			result.position = decoder.readInt(16);
		}
		if (mainDataHeader.elementsOrVersion >= 0) {
			// Non-nullable, so a null pointer is refused and never comes back as a null text.
			result.text = decoder.readString(24, false);
		}
		if (mainDataHeader.elementsOrVersion >= 0) {
			result.label = decoder.readString(32, false);
		}

		return result;
	}

	@Override
	protected final void encode(Encoder encoderBase) {
		// The encoder is positioned at the struct start, so these offsets match the reads in
		// decode.
		Encoder encoder = encoderBase.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
		encoder.encode(this.id, 8);
		encoder.encode(this.position, 16);
		encoder.encode(this.text, 24, false);
		encoder.encode(this.label, 32, false);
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
		CompletionData other = (CompletionData) object;

		if (!(this.id == other.id)) {
			return false;
		}
		if (!(this.position == other.position)) {
			return false;
		}
		if (!(BindingsHelper.equals(this.text, other.text))) {
			return false;
		}
		if (!(BindingsHelper.equals(this.label, other.label))) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Starting from 31 plus the class hash gives the same value as starting at 1 and
		// multiplying by 31 once.
		int result = 31 + getClass().hashCode();
		result = 31 * result + BindingsHelper.hashCode(this.id);
		result = 31 * result + BindingsHelper.hashCode(this.position);
		result = 31 * result + BindingsHelper.hashCode(this.text);
		result = 31 * result + BindingsHelper.hashCode(this.label);
		return result;
	}

}
