/*
 * Connects the UserFeedback interface to Mojo message pipes in both directions. On the calling
 * side, Proxy turns each method call into a small params struct, serializes it behind a header
 * carrying the method's ordinal, and sends it without asking for a reply. On the receiving side,
 * Stub checks the header flags, switches on the ordinal, decodes the matching params struct and
 * calls the wrapped implementation. Both feedback methods are one-way, so the only message
 * accepted with a responder is the interface control run request. Both params structs share one
 * layout, a single int at offset 8, so encode and decode offsets must stay in step.
 */
package org.chromium.mojom.activity;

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

class UserFeedback_Internal {
    /**
     * Factory and metadata for the interface: the name and version are what the control-message
     * helpers below report, buildProxy wraps an outgoing receiver for callers, and buildStub wraps
     * a local implementation so that incoming messages reach it.
     */
    public static final Interface.Manager<UserFeedback, UserFeedback.Proxy> MANAGER = new Interface.Manager<UserFeedback, UserFeedback.Proxy>() {

        @Override
        public String getName() {
            return "activity::UserFeedback";
        }

        @Override
        public int getVersion() {
            // Reported interface version; the params structs below likewise define only version 0
            // of their layout.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, UserFeedback impl) {
            return new Stub(core, impl);
        }

        @Override
        public UserFeedback[] buildArray(int size) {
            return new UserFeedback[size];
        }
    };

    /**
     * Message type ids written into each header by Proxy and switched on by Stub; both sides must
     * use the same value for a method, or a call would reach the other method.
     */
    private static final int PERFORM_HAPTIC_FEEDBACK_ORDINAL = 0;

    private static final int PERFORM_AURAL_FEEDBACK_ORDINAL = 1;

    /**
     * Receiving side: turns incoming messages into calls on the wrapped implementation and returns
     * false for any message it does not handle or cannot decode.
     */
    static final class Stub extends Interface.Stub<UserFeedback> {

        Stub(Core core, UserFeedback impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header =
                        messageWithHeader.getHeader();
                // Messages without a response carry no flags.
                if (!header.validateHeader(MessageHeader.NO_FLAG)) {
                    // A header carrying other flags, such as the response flag, is refused here,
                    // because those messages belong to acceptWithResponder.
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message: run or close pipe.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(UserFeedback_Internal.MANAGER, messageWithHeader);
                    // Each method case decodes the payload into its params struct and calls the
                    // implementation with that single int, sending no reply; for example, a
                    // message of type 0 whose payload holds 2 becomes performHapticFeedback(2), a
                    // keyboard tap.
                    case PERFORM_HAPTIC_FEEDBACK_ORDINAL:
                    {
                        UserFeedbackPerformHapticFeedbackParams data =
                                UserFeedbackPerformHapticFeedbackParams.deserialize(messageWithHeader.getPayload());
                        getImpl().performHapticFeedback(data.type);
                        return true;
                    }
                    case PERFORM_AURAL_FEEDBACK_ORDINAL:
                    {
                        UserFeedbackPerformAuralFeedbackParams data =
                                UserFeedbackPerformAuralFeedbackParams.deserialize(messageWithHeader.getPayload());
                        getImpl().performAuralFeedback(data.type);
                        return true;
                    }
                    default:
                        // Unknown type ids are rejected rather than ignored.
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is logged to standard error and reported as unhandled, so
                // the exception does not propagate to the pipe's reader.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Neither feedback method has a response, so only the control run request is accepted
         * here; a perform ordinal sent with the response flag falls to the default case and
         * returns false.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header =
                        messageWithHeader.getHeader();
                // Messages expecting a response carry MESSAGE_EXPECTS_RESPONSE_FLAG.
                if (!header.validateHeader(MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message: run.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), UserFeedback_Internal.MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Calling side: each method fills a params struct, serializes it behind a header that holds
     * the method ordinal and no flags, and passes it to the pipe receiver through accept, so no
     * reply is awaited.
     */
    static final class Proxy extends Interface.AbstractProxy implements UserFeedback.Proxy {

        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void performHapticFeedback(
                int type) {
            UserFeedbackPerformHapticFeedbackParams _message = new UserFeedbackPerformHapticFeedbackParams();
            _message.type = type;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(PERFORM_HAPTIC_FEEDBACK_ORDINAL)));
        }

        @Override
        public void performAuralFeedback(
                int type) {
            UserFeedbackPerformAuralFeedbackParams _message = new UserFeedbackPerformAuralFeedbackParams();
            _message.type = type;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(PERFORM_AURAL_FEEDBACK_ORDINAL)));
        }

    }


    /**
     * Wire form of the haptic call's argument: an 8-byte data header followed by the int at offset
     * 8, with STRUCT_SIZE 16 being those 12 bytes rounded up to a multiple of 8.
     */
    static final class UserFeedbackPerformHapticFeedbackParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        /**
         * Only version 0 is known; readAndValidateDataHeader checks each incoming header against
         * this list before any field is read.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int type;

        private UserFeedbackPerformHapticFeedbackParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Constructor used by senders; it always builds the version 0 layout.
         */
        public UserFeedbackPerformHapticFeedbackParams() {
            this(0);
        }

        /**
         * Wraps the whole message in a Decoder; since that decoder is never null, the null branch
         * in decode is not reached from here.
         */
        public static UserFeedbackPerformHapticFeedbackParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static UserFeedbackPerformHapticFeedbackParams decode(Decoder decoder) {
            // A null decoder yields null rather than throwing.
            if (decoder == null) {
                return null;
            }
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            UserFeedbackPerformHapticFeedbackParams result = new UserFeedbackPerformHapticFeedbackParams(mainDataHeader.elementsOrVersion);
            // Each field is read only if the message's version includes it; type exists from
            // version 0, so it is read for any version that is not negative.
            if (mainDataHeader.elementsOrVersion >= 0) {
                result.type = decoder.readInt(8);
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Reserves the 16 bytes and header, then writes type at offset 8, the same offset
            // decode reads from.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(type, 8);
        }

        @Override
        public boolean equals(Object object) {
            // Value equality on the type code; the exact class check keeps aural params, which
            // have the same layout, from ever equaling haptic params.
            if (object == this) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            UserFeedbackPerformHapticFeedbackParams other = (UserFeedbackPerformHapticFeedbackParams) object;
            if (this.type != other.type)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Mixing in the class hash means haptic and aural params with the same type code
            // usually hash differently.
            int result = 31 + getClass().hashCode();
            result = 31 * result + BindingsHelper.hashCode(this.type);
            return result;
        }
    }

    /**
     * Same layout and handling as the haptic params, kept as a separate class so each method's
     * message decodes into its own type.
     */
    static final class UserFeedbackPerformAuralFeedbackParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int type;

        private UserFeedbackPerformAuralFeedbackParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public UserFeedbackPerformAuralFeedbackParams() {
            this(0);
        }

        public static UserFeedbackPerformAuralFeedbackParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static UserFeedbackPerformAuralFeedbackParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            UserFeedbackPerformAuralFeedbackParams result = new UserFeedbackPerformAuralFeedbackParams(mainDataHeader.elementsOrVersion);
            if (mainDataHeader.elementsOrVersion >= 0) {
                // The read offset must match the one in encode, or the aural argument would decode
                // as some other value.
                result.type = decoder.readInt(8);
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes at offset 8, mirroring decode's readInt(8).
            encoder0.encode(type, 8);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            UserFeedbackPerformAuralFeedbackParams other = (UserFeedbackPerformAuralFeedbackParams) object;
            if (this.type != other.type)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Class hash first, then the type code, in the same way as the haptic params.
            int result = 31 + getClass().hashCode();
            result = 31 * result + BindingsHelper.hashCode(this.type);
            return result;
        }
    }

}
