/*
 * Serializes the seven KeyboardClient calls into one-way mojo messages and turns those messages
 * back into calls. On the sending side, Proxy fills one params struct per call and encodes it
 * after a MessageHeader whose type is the call's ordinal, then hands it to the proxy handler's
 * receiver. On the receiving side, Stub.accept checks the header and switches on that ordinal,
 * then decodes the matching params struct from the payload and invokes the implementation. The
 * ordinal constants are the shared contract: Proxy and Stub must use the same number for each
 * call, and each params struct's encode and decode must agree on field offsets.
 */
package org.chromium.mojom.keyboard;

import org.chromium.mojo.bindings.BindingsHelper;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class KeyboardClient_Internal {

	/**
	 * Ordinal written into the message header type, and Stub.accept dispatches on the same value.
	 * Renumbering any of these constants 0 to 6 changes the wire format for both ends.
	 */
	private static final int COMMIT_COMPLETION_ORDINAL = 0;

	private static final int COMMIT_CORRECTION_ORDINAL = 1;

	private static final int COMMIT_TEXT_ORDINAL = 2;

	private static final int DELETE_SURROUNDING_TEXT_ORDINAL = 3;

	private static final int SET_COMPOSING_REGION_ORDINAL = 4;

	private static final int SET_COMPOSING_TEXT_ORDINAL = 5;

	private static final int SET_SELECTION_ORDINAL = 6;

	/**
	 * Factory the bindings use to wrap a pipe end as a Proxy or to bind an implementation to a
	 * Stub for this interface. Stub.accept also hands it to the control-message helper.
	 */
	public static final Interface.Manager<KeyboardClient, KeyboardClient.Proxy> MANAGER = new Interface.Manager<KeyboardClient, KeyboardClient.Proxy>() {

		@Override
		public String getName() {
			// Interface name reported by the manager; both ends of a pipe need the same string to
			// identify this interface.
			return "keyboard::KeyboardClient";
		}

		@Override
		public int getVersion() {
			// Version 0 matches the single version listed in every params struct's VERSION_ARRAY
			// below.
			return 0;
		}

		@Override
		public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
			return new Proxy(core, messageReceiver);
		}

		@Override
		public Stub buildStub(Core core, KeyboardClient impl) {
			return new Stub(core, impl);
		}

		@Override
		public KeyboardClient[] buildArray(int size) {
			return new KeyboardClient[size];
		}
	};

	/**
	 * Wire form of setSelection's arguments: a data header followed by two 32-bit ints.
	 */
	static final class KeyboardClientSetSelectionParams extends Struct {

		/**
		 * Total size in bytes: the header occupies offsets 0 to 7, start sits at offset 8 and end
		 * at offset 12, so 8 + 4 + 4 = 16.
		 */
		private static final int STRUCT_SIZE = 16;

		/**
		 * Only version 0 is listed. readAndValidateDataHeader checks an incoming header against
		 * this list before any field is read.
		 */
		private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

		/**
		 * Header that encode writes; it is the first and only entry of VERSION_ARRAY.
		 */
		private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

		public int start;

		public int end;

		/**
		 * The version or element count from the decoded header is passed to Struct, so the
		 * instance records which layout it came from. The public constructor uses 0.
		 */
		private KeyboardClientSetSelectionParams(int elementsOrVersion) {
			super(STRUCT_SIZE, elementsOrVersion);
		}

		public KeyboardClientSetSelectionParams() {
			this(0);
		}

		/**
		 * Builds a decoder over the whole message and reads the struct from its start. Stub.accept
		 * calls this with the payload, which begins after the MessageHeader.
		 */
		public static KeyboardClientSetSelectionParams deserialize(Message message) {
			return decode(new Decoder(message));
		}

		@SuppressWarnings("unchecked")
		public static KeyboardClientSetSelectionParams decode(Decoder decoder) {
			// A null decoder yields a null result rather than an exception.
			if (decoder == null) {
				return null;
			}
			// Validates size and version against VERSION_ARRAY. A header that fails is reported as
			// a DeserializationException, which Stub.accept catches.
			DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
			KeyboardClientSetSelectionParams result = new KeyboardClientSetSelectionParams(mainDataHeader.elementsOrVersion);
			// The guard compares the header version with the version in which the field first
			// appears. Both fields here appear in version 0, so each is read for any accepted
			// header.
			if (mainDataHeader.elementsOrVersion >= 0) {
				result.start = decoder.readInt(8);
			}
			if (mainDataHeader.elementsOrVersion >= 0) {
				result.end = decoder.readInt(12);
			}

			return result;
		}

		@Override
		protected final void encode(Encoder encoderBase) {
			// Writes the default header and returns an encoder positioned at this struct. The
			// offsets 8 and 12 below are therefore relative to the struct start and match the ones
			// decode reads.
			Encoder encoder = encoderBase.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
			encoder.encode(this.start, 8);
			encoder.encode(this.end, 12);
		}

		@Override
		public boolean equals(Object object) {
			if (object == this) {
				return true;
			}
			if (object == null) {
				return false;
			}
			// Exact class comparison, so an instance of another Struct type never equals this one,
			// even with equal field values.
			if (getClass() != object.getClass()) {
				return false;
			}
			KeyboardClientSetSelectionParams other = (KeyboardClientSetSelectionParams) object;

			if (!(this.start == other.start)) {
				return false;
			}
			if (!(this.end == other.end)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Seeds with the class hash, then folds in each field in declaration order by
			// multiplying by 31 and adding. Swapping start and end therefore generally gives a
			// different hash, while objects that equals accepts hash alike.
			int result = 31 + getClass().hashCode();
			result = 31 * result + BindingsHelper.hashCode(this.start);
			result = 31 * result + BindingsHelper.hashCode(this.end);
			return result;
		}

	}

	/**
	 * Wire form of setComposingText's arguments: a string pointer plus the new cursor position.
	 */
	static final class KeyboardClientSetComposingTextParams extends Struct {

		/**
		 * The header takes 8 bytes and the text pointer 8 bytes at offset 8, while
		 * newCursorPosition takes 4 bytes at offset 16. The remaining 4 bytes bring the struct to
		 * 24.
		 */
		private static final int STRUCT_SIZE = 24;

		private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

		private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

		public String text;

		public int newCursorPosition;

		private KeyboardClientSetComposingTextParams(int elementsOrVersion) {
			super(STRUCT_SIZE, elementsOrVersion);
		}

		public KeyboardClientSetComposingTextParams() {
			this(0);
		}

		public static KeyboardClientSetComposingTextParams deserialize(Message message) {
			return decode(new Decoder(message));
		}

		@SuppressWarnings("unchecked")
		public static KeyboardClientSetComposingTextParams decode(Decoder decoder) {
			if (decoder == null) {
				return null;
			}
			DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
			KeyboardClientSetComposingTextParams result = new KeyboardClientSetComposingTextParams(mainDataHeader.elementsOrVersion);
			if (mainDataHeader.elementsOrVersion >= 0) {
				// The string lives out of line and is reached through the pointer at offset 8.
				// False marks it non-nullable, the same flag encode passes.
				result.text = decoder.readString(8, false);
			}
			if (mainDataHeader.elementsOrVersion >= 0) {
				result.newCursorPosition = decoder.readInt(16);
			}

			return result;
		}

		@Override
		protected final void encode(Encoder encoderBase) {
			Encoder encoder = encoderBase.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
			// The string is written with the same offset and non-nullable flag that decode uses
			// for it, and the two must stay paired.
			encoder.encode(this.text, 8, false);
			encoder.encode(this.newCursorPosition, 16);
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
			KeyboardClientSetComposingTextParams other = (KeyboardClientSetComposingTextParams) object;

			if (!(BindingsHelper.equals(this.text, other.text))) {
				return false;
			}
			if (!(this.newCursorPosition == other.newCursorPosition)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int result = 31 + getClass().hashCode();
			result = 31 * result + BindingsHelper.hashCode(this.text);
			result = 31 * result + BindingsHelper.hashCode(this.newCursorPosition);
			return result;
		}

	}

	/**
	 * Same layout as the setSelection params, with two ints at offsets 8 and 12 in 16 bytes. It is
	 * a separate type so that each ordinal decodes into its own class.
	 */
	static final class KeyboardClientSetComposingRegionParams extends Struct {

		private static final int STRUCT_SIZE = 16;

		private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

		private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

		public int start;

		public int end;

		private KeyboardClientSetComposingRegionParams(int elementsOrVersion) {
			super(STRUCT_SIZE, elementsOrVersion);
		}

		public KeyboardClientSetComposingRegionParams() {
			this(0);
		}

		public static KeyboardClientSetComposingRegionParams deserialize(Message message) {
			return decode(new Decoder(message));
		}

		@SuppressWarnings("unchecked")
		public static KeyboardClientSetComposingRegionParams decode(Decoder decoder) {
			if (decoder == null) {
				return null;
			}
			DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
			KeyboardClientSetComposingRegionParams result = new KeyboardClientSetComposingRegionParams(mainDataHeader.elementsOrVersion);
			if (mainDataHeader.elementsOrVersion >= 0) {
				result.start = decoder.readInt(8);
			}
			if (mainDataHeader.elementsOrVersion >= 0) {
				result.end = decoder.readInt(12);
			}

			return result;
		}

		@Override
		protected final void encode(Encoder encoderBase) {
			Encoder encoder = encoderBase.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
			encoder.encode(this.start, 8);
			encoder.encode(this.end, 12);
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
			KeyboardClientSetComposingRegionParams other = (KeyboardClientSetComposingRegionParams) object;

			if (!(this.start == other.start)) {
				return false;
			}
			if (!(this.end == other.end)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int result = 31 + getClass().hashCode();
			result = 31 * result + BindingsHelper.hashCode(this.start);
			result = 31 * result + BindingsHelper.hashCode(this.end);
			return result;
		}

	}

	/**
	 * Carries deleteSurroundingText's two lengths as ints at offsets 8 and 12. As with the other
	 * two-int structs, these offsets give the 16-byte size.
	 */
	static final class KeyboardClientDeleteSurroundingTextParams extends Struct {

		private static final int STRUCT_SIZE = 16;

		private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

		private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

		public int beforeLength;

		public int afterLength;

		private KeyboardClientDeleteSurroundingTextParams(int elementsOrVersion) {
			super(STRUCT_SIZE, elementsOrVersion);
		}

		public KeyboardClientDeleteSurroundingTextParams() {
			this(0);
		}

		public static KeyboardClientDeleteSurroundingTextParams deserialize(Message message) {
			return decode(new Decoder(message));
		}

		@SuppressWarnings("unchecked")
		public static KeyboardClientDeleteSurroundingTextParams decode(Decoder decoder) {
			if (decoder == null) {
				return null;
			}
			DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
			KeyboardClientDeleteSurroundingTextParams result = new KeyboardClientDeleteSurroundingTextParams(mainDataHeader.elementsOrVersion);
			if (mainDataHeader.elementsOrVersion >= 0) {
				result.beforeLength = decoder.readInt(8);
			}
			if (mainDataHeader.elementsOrVersion >= 0) {
				result.afterLength = decoder.readInt(12);
			}

			return result;
		}

		@Override
		protected final void encode(Encoder encoderBase) {
			Encoder encoder = encoderBase.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
			encoder.encode(this.beforeLength, 8);
			encoder.encode(this.afterLength, 12);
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
			KeyboardClientDeleteSurroundingTextParams other = (KeyboardClientDeleteSurroundingTextParams) object;

			if (!(this.beforeLength == other.beforeLength)) {
				return false;
			}
			if (!(this.afterLength == other.afterLength)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int result = 31 + getClass().hashCode();
			result = 31 * result + BindingsHelper.hashCode(this.beforeLength);
			result = 31 * result + BindingsHelper.hashCode(this.afterLength);
			return result;
		}

	}

	/**
	 * Same 24-byte layout as the setComposingText params: a non-nullable text pointer at offset 8
	 * and newCursorPosition at offset 16.
	 */
	static final class KeyboardClientCommitTextParams extends Struct {

		private static final int STRUCT_SIZE = 24;

		private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

		private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

		public String text;

		public int newCursorPosition;

		private KeyboardClientCommitTextParams(int elementsOrVersion) {
			super(STRUCT_SIZE, elementsOrVersion);
		}

		public KeyboardClientCommitTextParams() {
			this(0);
		}

		public static KeyboardClientCommitTextParams deserialize(Message message) {
			return decode(new Decoder(message));
		}

		@SuppressWarnings("unchecked")
		public static KeyboardClientCommitTextParams decode(Decoder decoder) {
			if (decoder == null) {
				return null;
			}
			DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
			KeyboardClientCommitTextParams result = new KeyboardClientCommitTextParams(mainDataHeader.elementsOrVersion);
			if (mainDataHeader.elementsOrVersion >= 0) {
				result.text = decoder.readString(8, false);
			}
			if (mainDataHeader.elementsOrVersion >= 0) {
				result.newCursorPosition = decoder.readInt(16);
			}

			return result;
		}

		@Override
		protected final void encode(Encoder encoderBase) {
			Encoder encoder = encoderBase.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
			encoder.encode(this.text, 8, false);
			encoder.encode(this.newCursorPosition, 16);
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
			KeyboardClientCommitTextParams other = (KeyboardClientCommitTextParams) object;

			if (!(BindingsHelper.equals(this.text, other.text))) {
				return false;
			}
			if (!(this.newCursorPosition == other.newCursorPosition)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int result = 31 + getClass().hashCode();
			result = 31 * result + BindingsHelper.hashCode(this.text);
			result = 31 * result + BindingsHelper.hashCode(this.newCursorPosition);
			return result;
		}

	}

	/**
	 * Wraps a single CorrectionData struct, which is encoded out of line and referenced from this
	 * struct by pointer.
	 */
	static final class KeyboardClientCommitCorrectionParams extends Struct {

		/**
		 * An 8-byte header plus one 8-byte pointer at offset 8 gives 16.
		 */
		private static final int STRUCT_SIZE = 16;

		private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

		private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

		/**
		 * Nested struct, encoded and decoded as a non-nullable pointer.
		 */
		public CorrectionData correction;

		private KeyboardClientCommitCorrectionParams(int elementsOrVersion) {
			super(STRUCT_SIZE, elementsOrVersion);
		}

		public KeyboardClientCommitCorrectionParams() {
			this(0);
		}

		public static KeyboardClientCommitCorrectionParams deserialize(Message message) {
			return decode(new Decoder(message));
		}

		@SuppressWarnings("unchecked")
		public static KeyboardClientCommitCorrectionParams decode(Decoder decoder) {
			if (decoder == null) {
				return null;
			}
			DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
			KeyboardClientCommitCorrectionParams result = new KeyboardClientCommitCorrectionParams(mainDataHeader.elementsOrVersion);
			if (mainDataHeader.elementsOrVersion >= 0) {
				// readPointer follows the non-nullable pointer at offset 8 and returns a decoder
				// for the nested struct, which CorrectionData.decode then reads.
				result.correction = CorrectionData.decode(decoder.readPointer(8, false));
			}

			return result;
		}

		@Override
		protected final void encode(Encoder encoderBase) {
			Encoder encoder = encoderBase.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
			// Encodes the nested CorrectionData through the pointer slot at offset 8, with the
			// same non-nullable flag that decode expects.
			encoder.encode(this.correction, 8, false);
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
			KeyboardClientCommitCorrectionParams other = (KeyboardClientCommitCorrectionParams) object;

			// Equality goes to the nested struct through BindingsHelper, so two params objects are
			// equal when their corrections compare equal.
			if (!(BindingsHelper.equals(this.correction, other.correction))) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int result = 31 + getClass().hashCode();
			result = 31 * result + BindingsHelper.hashCode(this.correction);
			return result;
		}

	}

	/**
	 * Same shape as the correction params: one non-nullable pointer to a CompletionData at offset
	 * 8, in a 16-byte struct.
	 */
	static final class KeyboardClientCommitCompletionParams extends Struct {

		private static final int STRUCT_SIZE = 16;

		private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

		private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

		public CompletionData completion;

		private KeyboardClientCommitCompletionParams(int elementsOrVersion) {
			super(STRUCT_SIZE, elementsOrVersion);
		}

		public KeyboardClientCommitCompletionParams() {
			this(0);
		}

		public static KeyboardClientCommitCompletionParams deserialize(Message message) {
			return decode(new Decoder(message));
		}

		@SuppressWarnings("unchecked")
		public static KeyboardClientCommitCompletionParams decode(Decoder decoder) {
			if (decoder == null) {
				return null;
			}
			DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
			KeyboardClientCommitCompletionParams result = new KeyboardClientCommitCompletionParams(mainDataHeader.elementsOrVersion);
			if (mainDataHeader.elementsOrVersion >= 0) {
				// Mirrors the correction case: the pointer is followed and CompletionData.decode
				// reads the nested struct.
				result.completion = CompletionData.decode(decoder.readPointer(8, false));
			}

			return result;
		}

		@Override
		protected final void encode(Encoder encoderBase) {
			Encoder encoder = encoderBase.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
			encoder.encode(this.completion, 8, false);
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
			KeyboardClientCommitCompletionParams other = (KeyboardClientCommitCompletionParams) object;

			if (!(BindingsHelper.equals(this.completion, other.completion))) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int result = 31 + getClass().hashCode();
			result = 31 * result + BindingsHelper.hashCode(this.completion);
			return result;
		}

	}

	/**
	 * Sending side. Each method copies its arguments into a fresh params struct and sends it
	 * through accept rather than acceptWithResponder, so no reply is awaited and none of the
	 * methods returns a result.
	 */
	static final class Proxy extends Interface.AbstractProxy implements KeyboardClient.Proxy {

		Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
			super(core, messageReceiver);
		}

		@Override
		public void commitCompletion(CompletionData completion) {
			// A new params object is built for each call, so calls share no state.
			KeyboardClientCommitCompletionParams _message = new KeyboardClientCommitCompletionParams();
			_message.completion = completion;
			 // The header carries only the ordinal, with no expect-response flag, which is what
			 // Stub.accept validates with NO_FLAG.
			 getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(COMMIT_COMPLETION_ORDINAL)));
		}

		@Override
		public void commitCorrection(CorrectionData correction) {
			KeyboardClientCommitCorrectionParams _message = new KeyboardClientCommitCorrectionParams();
			_message.correction = correction;
			 // In this method and every other Proxy method, the ordinal passed to MessageHeader
			 // must be the one Stub.accept maps back to the same call.
			 getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(COMMIT_CORRECTION_ORDINAL)));
		}

		@Override
		public void commitText(String text, int newCursorPosition) {
			KeyboardClientCommitTextParams _message = new KeyboardClientCommitTextParams();
			_message.text = text;
			_message.newCursorPosition = newCursorPosition;
			 getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(COMMIT_TEXT_ORDINAL)));
		}

		@Override
		public void deleteSurroundingText(int beforeLength, int afterLength) {
			KeyboardClientDeleteSurroundingTextParams _message = new KeyboardClientDeleteSurroundingTextParams();
			_message.beforeLength = beforeLength;
			_message.afterLength = afterLength;
			 getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DELETE_SURROUNDING_TEXT_ORDINAL)));
		}

		@Override
		public void setComposingRegion(int start, int end) {
			KeyboardClientSetComposingRegionParams _message = new KeyboardClientSetComposingRegionParams();
			_message.start = start;
			_message.end = end;
			 getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_COMPOSING_REGION_ORDINAL)));
		}

		@Override
		public void setComposingText(String text, int newCursorPosition) {
			KeyboardClientSetComposingTextParams _message = new KeyboardClientSetComposingTextParams();
			_message.text = text;
			_message.newCursorPosition = newCursorPosition;
			 getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_COMPOSING_TEXT_ORDINAL)));
		}

		@Override
		public void setSelection(int start, int end) {
			KeyboardClientSetSelectionParams _message = new KeyboardClientSetSelectionParams();
			_message.start = start;
			_message.end = end;
			 getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SET_SELECTION_ORDINAL)));
		}

	}

	/**
	 * Receiving side. It binds an implementation and turns incoming one-way messages into calls on
	 * it; requests that expect a reply are served only for interface control messages.
	 */
	static final class Stub extends Interface.Stub<KeyboardClient> {

		Stub(Core core, KeyboardClient impl) {
			super(core, impl);
		}

		@Override
		public boolean accept(Message message) {
			try {
				// The message is viewed as a service message so that its header and payload can be
				// read separately.
				ServiceMessage messageWithHeader = message.asServiceMessage();
				MessageHeader header = messageWithHeader.getHeader();
				// NO_FLAG means no response expected; a message asking for a reply is rejected
				// here before decoding.
				if (!header.validateHeader(MessageHeader.NO_FLAG)) {
					return false;
				}
				// Starts false, so any path that never reaches a dispatched call reports failure.
				boolean result = false;
				// The header type is the ordinal set by Proxy. It selects both the params struct
				// to decode and the implementation method to call.
				switch (header.getType()) {
				
				case COMMIT_COMPLETION_ORDINAL: {

					// The payload starts after the MessageHeader, so decoding begins at the params
					// struct's own data header. A malformed payload throws
					// DeserializationException, and the implementation is then not called.
					KeyboardClientCommitCompletionParams data = KeyboardClientCommitCompletionParams.deserialize(messageWithHeader.getPayload());

					// Decoded fields go straight to the implementation, and result becomes true
					// only after the call returns.
					getImpl().commitCompletion(data.completion);

					result = true;

					break;

				}
				
				case COMMIT_CORRECTION_ORDINAL: {

					KeyboardClientCommitCorrectionParams data = KeyboardClientCommitCorrectionParams.deserialize(messageWithHeader.getPayload());

					getImpl().commitCorrection(data.correction);

					result = true;

					break;

				}
				
				case COMMIT_TEXT_ORDINAL: {

					KeyboardClientCommitTextParams data = KeyboardClientCommitTextParams.deserialize(messageWithHeader.getPayload());

					getImpl().commitText(data.text, data.newCursorPosition);

					result = true;

					break;

				}
				
				case DELETE_SURROUNDING_TEXT_ORDINAL: {

					KeyboardClientDeleteSurroundingTextParams data = KeyboardClientDeleteSurroundingTextParams.deserialize(messageWithHeader.getPayload());

					getImpl().deleteSurroundingText(data.beforeLength, data.afterLength);

					result = true;

					break;

				}
				
				case SET_COMPOSING_REGION_ORDINAL: {

					KeyboardClientSetComposingRegionParams data = KeyboardClientSetComposingRegionParams.deserialize(messageWithHeader.getPayload());

					getImpl().setComposingRegion(data.start, data.end);

					result = true;

					break;

				}
				
				case SET_COMPOSING_TEXT_ORDINAL: {

					KeyboardClientSetComposingTextParams data = KeyboardClientSetComposingTextParams.deserialize(messageWithHeader.getPayload());

					getImpl().setComposingText(data.text, data.newCursorPosition);

					result = true;

					break;

				}
				
				case SET_SELECTION_ORDINAL: {

					// setSelection shares its offsets with setComposingRegion, but the ordinal
					// alone decides which params class decodes the payload.
					KeyboardClientSetSelectionParams data = KeyboardClientSetSelectionParams.deserialize(messageWithHeader.getPayload());

					getImpl().setSelection(data.start, data.end);

					result = true;

					break;

				}

				// interface control message: run or close pipe
				case -2:
					// Control types are negative, so they never collide with the interface
					// ordinals 0 to 6.
					result = InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
					break;

				// Unknown types, for instance 7, are refused by returning false without decoding
				// the payload.
				default:
					result = false;
					break;

				}

				return result;

			}

			catch ( DeserializationException deserializationException ) {
				// Decoding failures are logged to standard error and reported as false, which the
				// caller sees the same way as an unknown type.
				System.err.println(deserializationException.toString());
				return false;
			}

		}

		@Override
		public boolean acceptWithResponder(Message message, MessageReceiver responder) {
			try {
				ServiceMessage messageWithHeader = message.asServiceMessage();
				MessageHeader header = messageWithHeader.getHeader();
				// Here the header must carry the expects-response flag. None of the seven calls
				// expects a reply, so only the control message at type -1 is handled.
				if (!header.validateHeader(MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG)) {
					return false;
				}
				boolean result = false;
				// Switches on the same header type as accept, but serves only control types.
				switch (header.getType()) {

				// interface control message: run
				case -1:
					result = InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, responder);
					break;

				default:
					// Every other type, including the interface ordinals 0 to 6, leaves result
					// false, because those calls arrive through accept without a responder.
					break;

				}

				return result;

			} catch ( DeserializationException deserializationException ) {
				System.err.println(deserializationException.toString());
			}

			// Reached only after a DeserializationException, which was logged above.
			return false;
		}

	}

}
