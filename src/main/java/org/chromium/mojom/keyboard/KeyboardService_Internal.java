/*
 * Proxy turns each KeyboardService call into a params struct, serializes it under a header
 * carrying the method's ordinal, and passes it on with no responder. Stub, on the receiving side,
 * validates the header, switches on the ordinal, decodes the matching params struct and calls the
 * implementation. It also serves control messages -1 and -2. MANAGER joins the two sides: bind and
 * attachProxy use buildStub and buildProxy. Ordinals, struct sizes and offsets must agree on both
 * ends of the pipe.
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

/**
 * Wire-level plumbing for KeyboardService: the ordinals, parameter structs, proxy and stub must
 * agree with the peer on message type numbers and field offsets.
 */
class KeyboardService_Internal {

	/**
	 * Ordinals follow the method order of KeyboardService.
	 */
	private static final int HIDE_ORDINAL = 0;

	private static final int SHOW_ORDINAL = 1;

	private static final int SHOW_BY_REQUEST_ORDINAL = 2;

	/**
	 * The control-message handlers below also receive this manager, so its getName and getVersion
	 * are what a peer sees.
	 */
	public static final Interface.Manager<KeyboardService, KeyboardService.Proxy> MANAGER = new Interface.Manager<KeyboardService, KeyboardService.Proxy>() {

		@Override
		public String getName() {
			return "keyboard::KeyboardService";
		}

		@Override
		public int getVersion() {
			// Version 0 is what the control message -1 reports back and what -2 compares against.
			return 0;
		}

		@Override
		public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
			return new Proxy(core, messageReceiver);
		}

		@Override
		public Stub buildStub(Core core, KeyboardService impl) {
			return new Stub(core, impl);
		}

		@Override
		public KeyboardService[] buildArray(int size) {
			return new KeyboardService[size];
		}
	};

	/**
	 * No arguments: the 8-byte header only.
	 */
	static final class KeyboardServiceHideParams extends Struct {

		/**
		 * hide carries no arguments, so its struct is the header alone.
		 */
		private static final int STRUCT_SIZE = 8;

		private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

		private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

		private KeyboardServiceHideParams(int elementsOrVersion) {
			super(STRUCT_SIZE, elementsOrVersion);
		}

		public KeyboardServiceHideParams() {
			this(0);
		}

		public static KeyboardServiceHideParams deserialize(Message message) {
			return decode(new Decoder(message));
		}

		public static KeyboardServiceHideParams decode(Decoder decoder) {
			if (decoder == null) {
				return null;
			}
			DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
			// Nothing follows the header, but validating it still refuses a payload whose size or
			// version does not match.
			return new KeyboardServiceHideParams(mainDataHeader.elementsOrVersion);
		}

		@Override
		protected final void encode(Encoder encoderBase) {
			// Only the header is written; there are no fields.
			encoderBase.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
		}

		@Override
		public boolean equals(Object object) {
			if (object == this) {
				return true;
			}
			if (object == null) {
				return false;
			}
			// With no fields, any two instances of this class are equal, and hashCode returns the
			// same value for all of them.
			return getClass() == object.getClass();
		}

		@Override
		public int hashCode() {
			return 31 + getClass().hashCode();
		}

	}

	/**
	 * Layout: header, the client interface at offset 8 (handle and version, 8 bytes), then the
	 * flags int at 16; 24 bytes.
	 */
	static final class KeyboardServiceShowParams extends Struct {

		/**
		 * The client takes 8 bytes at offset 8 and flags the int at 16. The last 4 bytes are
		 * padding up to 24.
		 */
		private static final int STRUCT_SIZE = 24;

		private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

		private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

		public KeyboardClient client;

		public int flags;

		private KeyboardServiceShowParams(int elementsOrVersion) {
			super(STRUCT_SIZE, elementsOrVersion);
		}

		public KeyboardServiceShowParams() {
			this(0);
		}

		public static KeyboardServiceShowParams deserialize(Message message) {
			return decode(new Decoder(message));
		}

		public static KeyboardServiceShowParams decode(Decoder decoder) {
			if (decoder == null) {
				return null;
			}
			DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
			KeyboardServiceShowParams result = new KeyboardServiceShowParams(mainDataHeader.elementsOrVersion);
			if (mainDataHeader.elementsOrVersion >= 0) {
				// The receiver gets a proxy on the pipe end that the sender's client is bound to.
				result.client = decoder.readServiceInterface(8, false, KeyboardClient.MANAGER);
			}
			if (mainDataHeader.elementsOrVersion >= 0) {
				result.flags = decoder.readInt(16);
			}

			return result;
		}

		@Override
		protected final void encode(Encoder encoderBase) {
			Encoder encoder = encoderBase.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
			// The manager tells the encoder how to put client on the wire as a pipe. false makes a
			// null client unacceptable.
			encoder.encode(this.client, 8, false, KeyboardClient.MANAGER);
			encoder.encode(this.flags, 16);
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
			KeyboardServiceShowParams other = (KeyboardServiceShowParams) object;

			// client is compared through BindingsHelper.equals, the same path used for the struct
			// fields in the other classes.
			if (!(BindingsHelper.equals(this.client, other.client))) {
				return false;
			}
			if (!(this.flags == other.flags)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int result = 31 + getClass().hashCode();
			result = 31 * result + BindingsHelper.hashCode(this.client);
			result = 31 * result + BindingsHelper.hashCode(this.flags);
			return result;
		}

	}

	/**
	 * No arguments: the 8-byte header only.
	 */
	static final class KeyboardServiceShowByRequestParams extends Struct {

		private static final int STRUCT_SIZE = 8;

		private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

		private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

		private KeyboardServiceShowByRequestParams(int elementsOrVersion) {
			super(STRUCT_SIZE, elementsOrVersion);
		}

		public KeyboardServiceShowByRequestParams() {
			this(0);
		}

		public static KeyboardServiceShowByRequestParams deserialize(Message message) {
			return decode(new Decoder(message));
		}

		public static KeyboardServiceShowByRequestParams decode(Decoder decoder) {
			if (decoder == null) {
				return null;
			}
			DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
			// This decode works like the one for hide: header check only, no fields.
			return new KeyboardServiceShowByRequestParams(mainDataHeader.elementsOrVersion);
		}

		@Override
		protected final void encode(Encoder encoderBase) {
			encoderBase.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
		}

		@Override
		public boolean equals(Object object) {
			if (object == this) {
				return true;
			}
			if (object == null) {
				return false;
			}
			return getClass() == object.getClass();
		}

		@Override
		public int hashCode() {
			return 31 + getClass().hashCode();
		}

	}

	/**
	 * Every call is one-way: the message is serialized with its ordinal and passed on, with no
	 * responder.
	 */
	static final class Proxy extends Interface.AbstractProxy implements KeyboardService.Proxy {

		Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
			super(core, messageReceiver);
		}

		@Override
		public void hide() {
			KeyboardServiceHideParams _message = new KeyboardServiceHideParams();
			// The header holds only the ordinal, with no flags and no request id, which is what
			// Stub.accept requires of a one-way call.
			getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(HIDE_ORDINAL)));
		}

		@Override
		public void show(KeyboardClient client, int flags) {
			KeyboardServiceShowParams _message = new KeyboardServiceShowParams();
			// The arguments are copied into the params struct before serializing, so they are
			// encoded at the offsets listed in KeyboardServiceShowParams.
			_message.client = client;
			_message.flags = flags;
			getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SHOW_ORDINAL)));
		}

		@Override
		public void showByRequest() {
			KeyboardServiceShowByRequestParams _message = new KeyboardServiceShowByRequestParams();
			getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SHOW_BY_REQUEST_ORDINAL)));
		}

	}

	static final class Stub extends Interface.Stub<KeyboardService> {

		Stub(Core core, KeyboardService impl) {
			super(core, impl);
		}

		@Override
		public boolean accept(Message message) {
			try {
				ServiceMessage messageWithHeader = message.asServiceMessage();
				MessageHeader header = messageWithHeader.getHeader();
				// Requiring no flags means a message marked as expecting a response, or as a
				// response, is refused here before any decoding.
				if (!header.validateHeader(MessageHeader.NO_FLAG)) {
					return false;
				}
				boolean result = false;
				switch (header.getType()) {

				case HIDE_ORDINAL: {
					// The result is unused, but decoding still validates the payload. A bad
					// payload throws before hide is called.
					KeyboardServiceHideParams.deserialize(messageWithHeader.getPayload());
					getImpl().hide();
					result = true;
					break;
				}

				case SHOW_ORDINAL: {
					// Decoding rebuilds client as an interface on the pipe that came with the
					// message, then both fields go to the implementation.
					KeyboardServiceShowParams data = KeyboardServiceShowParams.deserialize(messageWithHeader.getPayload());
					getImpl().show(data.client, data.flags);
					result = true;
					break;
				}

				case SHOW_BY_REQUEST_ORDINAL: {
					KeyboardServiceShowByRequestParams.deserialize(messageWithHeader.getPayload());
					getImpl().showByRequest();
					result = true;
					break;
				}

				// interface control message: run or close pipe
				case -2:
					// A run-or-close-pipe control message checks the version it carries against
					// this manager. The tests show the pipe closing when that version is higher
					// than ours.
					result = InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
					break;

				default:
					// An unknown ordinal returns false, and the message reaches no implementation
					// method.
					result = false;
					break;

				}

				return result;

			} catch (DeserializationException deserializationException) {
				// A malformed payload is reported on stderr and turned into false instead of being
				// thrown to the caller.
				System.err.println(deserializationException.toString());
				return false;
			}
		}

		@Override
		public boolean acceptWithResponder(Message message, MessageReceiver responder) {
			try {
				ServiceMessage messageWithHeader = message.asServiceMessage();
				MessageHeader header = messageWithHeader.getHeader();
				// None of the KeyboardService methods has a reply, so only the control run
				// message is served here.
				if (!header.validateHeader(MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG)) {
					return false;
				}
				boolean result = false;
				switch (header.getType()) {

				// interface control message: run
				case -1:
					// A run message is answered through responder, and the reply carries this
					// manager's version.
					result = InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, responder);
					break;

				default:
					// Any ordinal of the service itself lands here, since none of its methods
					// returns a reply.
					break;

				}

				return result;

			} catch (DeserializationException deserializationException) {
				System.err.println(deserializationException.toString());
			}

			// This line is reached only after a DeserializationException.
			return false;
		}

	}

}
