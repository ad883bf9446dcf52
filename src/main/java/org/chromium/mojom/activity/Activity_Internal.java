/*
 * Carries Activity calls across a message pipe in both directions. On the calling side, Proxy
 * packs each method's arguments into a params struct and serializes it behind a MessageHeader
 * whose type is the method's ordinal. It then hands the message to the proxy handler's receiver;
 * getFilesDir and getCacheDir also supply a ForwardToCallback receiver that decodes the reply and
 * calls the caller's callback. On the serving side, Stub reads the header type, decodes the
 * matching params struct and calls the Activity implementation; for the two reply-bearing methods
 * it passes a ProxyToResponder that serializes the path under the original request id. The
 * ordinals, struct layouts and header flags form the contract both sides share, so any change must
 * be made to the encode and decode paths together.
 */
package org.chromium.mojom.activity;

import org.chromium.mojo.bindings.BindingsHelper;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

/**
 * Package-private holder whose shared constants, MANAGER and the ordinals, are read by Proxy, Stub
 * and the responder classes nested below.
 */
class Activity_Internal {
    /**
     * Describes the interface to the bindings runtime: the name and version returned here, plus
     * factories for Proxy, Stub and typed arrays. Stub also passes this same object to
     * InterfaceControlMessagesHelper, so control messages are handled against this descriptor.
     */
    public static final Interface.Manager<Activity, Activity.Proxy> MANAGER =
            new Interface.Manager<Activity, Activity.Proxy>() {
                @Override
                public String getName() {
                    return "activity::Activity";
                }
                @Override
                public int getVersion() {
                    // Version 0 matches the only version listed in every params struct's
                    // VERSION_ARRAY below.
                    return 0;
                }
                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    // Each Activity call made on the returned proxy becomes one outgoing message
                    // on messageReceiver.
                    return new Proxy(core, messageReceiver);
                }
                @Override
                public Stub buildStub(Core core, Activity impl) {
                    // The stub keeps impl and turns each incoming message into one call on it.
                    return new Stub(core, impl);
                }
                @Override
                public Activity[] buildArray(int size) {
                    return new Activity[size];
                }
            };

    /**
     * Message type values. Proxy writes them into each outgoing header and Stub switches on them,
     * so both sides must use the same numbers. Ordinals 0 to 5 are one-way and arrive through
     * Stub.accept; 6 and 7 expect a reply and arrive through Stub.acceptWithResponder.
     */
    private static final int GET_USER_FEEDBACK_ORDINAL = 0;
    private static final int START_ACTIVITY_ORDINAL = 1;
    private static final int FINISH_CURRENT_ACTIVITY_ORDINAL = 2;
    private static final int SET_TASK_DESCRIPTION_ORDINAL = 3;
    private static final int SET_SYSTEM_UI_VISIBILITY_ORDINAL = 4;
    private static final int SET_REQUESTED_ORIENTATION_ORDINAL = 5;
    /**
     * Also stamped on the reply header by the files-dir responder and checked again by
     * ActivityGetFilesDirResponseParamsForwardToCallback.
     */
    private static final int GET_FILES_DIR_ORDINAL = 6;
    /**
     * Used the same way as GET_FILES_DIR_ORDINAL, but on the request, reply and callback path for
     * getCacheDir.
     */
    private static final int GET_CACHE_DIR_ORDINAL = 7;

    /**
     * Serving side. Each accepted message decodes into exactly one call on the implementation that
     * the base class holds and getImpl() returns.
     */
    static final class Stub extends
            Interface.Stub<Activity> {

        Stub(Core core, Activity impl) {
            super(core, impl);
        }

        /**
         * Handles one-way messages. It returns false for an unknown type, a header with the wrong
         * flags or a payload that fails to decode, and in those cases the implementation is not
         * called. Control messages return whatever the helper returns.
         */
        @Override
        public boolean accept(Message message) {
            try {
                // asServiceMessage exposes the parsed header and the payload that follows it; the
                // payload is what each params struct decodes.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // NO_FLAG requires a message with no response flag. A request that wants a
                // reply fails here instead of being answered silently.
                if (!header.validateHeader(MessageHeader.NO_FLAG)) {
                    return false;
                }
                // The header type selects the method. The negative control types go to the shared
                // helper instead of the implementation.
                switch(header.getType()) {
                    // Interface control message: run or close pipe.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                Activity_Internal.MANAGER, messageWithHeader);
                    // Each case decodes its own params struct before calling getImpl(). A
                    // DeserializationException therefore skips the implementation call and lands
                    // in the catch below.
                    case GET_USER_FEEDBACK_ORDINAL: {
                        ActivityGetUserFeedbackParams data =
                                ActivityGetUserFeedbackParams.deserialize(messageWithHeader.getPayload());
                        // The InterfaceRequest decoded from the payload is passed straight to the
                        // implementation.
                        getImpl().getUserFeedback(data.userFeedback);
                        return true;
                    }
                    case START_ACTIVITY_ORDINAL: {
                        ActivityStartActivityParams data =
                                ActivityStartActivityParams.deserialize(messageWithHeader.getPayload());
                        getImpl().startActivity(data.intent);
                        return true;
                    }
                    case FINISH_CURRENT_ACTIVITY_ORDINAL: {
                        // The decoded struct has no fields and is discarded. The call is kept so
                        // that a payload whose struct header fails validation is still rejected
                        // before finishCurrentActivity runs.
                        ActivityFinishCurrentActivityParams.deserialize(messageWithHeader.getPayload());
                        getImpl().finishCurrentActivity();
                        return true;
                    }
                    case SET_TASK_DESCRIPTION_ORDINAL: {
                        ActivitySetTaskDescriptionParams data =
                                ActivitySetTaskDescriptionParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setTaskDescription(data.description);
                        return true;
                    }
                    case SET_SYSTEM_UI_VISIBILITY_ORDINAL: {
                        ActivitySetSystemUiVisibilityParams data =
                                ActivitySetSystemUiVisibilityParams.deserialize(messageWithHeader.getPayload());
                        // visibility reaches the implementation unchanged; no range is checked in
                        // this code.
                        getImpl().setSystemUiVisibility(data.visibility);
                        return true;
                    }
                    case SET_REQUESTED_ORIENTATION_ORDINAL: {
                        ActivitySetRequestedOrientationParams data =
                                ActivitySetRequestedOrientationParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setRequestedOrientation(data.orientation);
                        return true;
                    }
                    // Ordinals 6 and 7 are not listed here, so a one-way message carrying either
                    // type is refused rather than answered.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed to stderr and reported to the caller as false
                // instead of being rethrown.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply. receiver is where the reply goes: it is given to
         * the control helper, or wrapped with the request id in a ProxyToResponder so the
         * implementation can answer later through the callback.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // This flag must agree with the one the proxy sets on getFilesDir and getCacheDir.
                // Otherwise those requests are rejected here.
                if (!header.validateHeader(MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message: run.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), Activity_Internal.MANAGER, messageWithHeader, receiver);
                    case GET_FILES_DIR_ORDINAL: {
                        // Nothing is read from the empty params; decoding only validates the
                        // struct header before the implementation is reached.
                        ActivityGetFilesDirParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps header.getRequestId(), so the reply header carries
                        // the same id as this request. No reply is sent until the implementation
                        // invokes the callback; returning true alone sends nothing.
                        getImpl().getFilesDir(new ActivityGetFilesDirResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case GET_CACHE_DIR_ORDINAL: {
                        ActivityGetCacheDirParams.deserialize(messageWithHeader.getPayload());
                        // Same pattern as getFilesDir, using the cache-dir params and the
                        // cache-dir responder.
                        getImpl().getCacheDir(new ActivityGetCacheDirResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Ordinals 0 to 5 land here, so a one-way method sent with the response flag
                    // is refused.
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
     * Calling side. Each method builds a params struct, serializes it with the Core from the proxy
     * handler, and sends it through the handler's message receiver.
     */
    static final class Proxy extends
            Interface.AbstractProxy implements Activity.Proxy {

        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getUserFeedback(InterfaceRequest<UserFeedback> userFeedback) {

            // One-way call: the header carries only the ordinal, with no flags, which is what
            // Stub.accept's NO_FLAG check expects.
            ActivityGetUserFeedbackParams _message = new ActivityGetUserFeedbackParams();
            _message.userFeedback = userFeedback;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(GET_USER_FEEDBACK_ORDINAL)));
        }

        @Override
        public void startActivity(Intent intent) {

            // The Intent is serialized as a nested struct referenced from the params.
            ActivityStartActivityParams _message = new ActivityStartActivityParams();
            _message.intent = intent;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(START_ACTIVITY_ORDINAL)));
        }

        @Override
        public void finishCurrentActivity() {

            // With no arguments, the payload is just the 8-byte empty struct header.
            ActivityFinishCurrentActivityParams _message = new ActivityFinishCurrentActivityParams();
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(FINISH_CURRENT_ACTIVITY_ORDINAL)));
        }

        @Override
        public void setTaskDescription(TaskDescription description) {

            ActivitySetTaskDescriptionParams _message = new ActivitySetTaskDescriptionParams();
            _message.description = description;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(SET_TASK_DESCRIPTION_ORDINAL)));
        }

        @Override
        public void setSystemUiVisibility(int visibility) {

            // The int is sent as given; its meaning is left to the implementation.
            ActivitySetSystemUiVisibilityParams _message = new ActivitySetSystemUiVisibilityParams();
            _message.visibility = visibility;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(SET_SYSTEM_UI_VISIBILITY_ORDINAL)));
        }

        @Override
        public void setRequestedOrientation(int orientation) {

            // Same one-way pattern as setSystemUiVisibility, with the int carried as orientation.
            ActivitySetRequestedOrientationParams _message = new ActivitySetRequestedOrientationParams();
            _message.orientation = orientation;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(SET_REQUESTED_ORIENTATION_ORDINAL)));
        }

        @Override
        public void getFilesDir(GetFilesDirResponse callback) {

            // Request with no arguments. The header sets MESSAGE_EXPECTS_RESPONSE_FLAG with
            // request id 0, which routes it to Stub.acceptWithResponder. The ForwardToCallback
            // receiver is given the reply message and calls callback with the path.
            ActivityGetFilesDirParams _message = new ActivityGetFilesDirParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    GET_FILES_DIR_ORDINAL,
                                    MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)),
                    new ActivityGetFilesDirResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getCacheDir(GetCacheDirResponse callback) {

            // Mirrors getFilesDir with the cache-dir ordinal, params and callback adapter.
            // callback is not invoked if the reply fails ForwardToCallback's checks.
            ActivityGetCacheDirParams _message = new ActivityGetCacheDirParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    GET_CACHE_DIR_ORDINAL,
                                    MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)),
                    new ActivityGetCacheDirResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Wire form of getUserFeedback's argument: one interface request stored at offset 8.
     */
    static final class ActivityGetUserFeedbackParams extends
            Struct {

        /**
         * 16 bytes: the 8-byte data header plus the field at offset 8, rounded up to a multiple of
         * 8.
         */
        private static final int STRUCT_SIZE = 16;
        /**
         * Lists every version this struct accepts on decode; only version 0 exists.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        /**
         * Header written by encode. It is always version 0, whatever version an instance was
         * decoded with.
         */
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<
                UserFeedback> userFeedback;

        /**
         * The public constructor fixes version 0; this one lets decode record the version read
         * from the incoming header.
         */
        private ActivityGetUserFeedbackParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ActivityGetUserFeedbackParams() {
            this(0);
        }

        /**
         * Decodes from the start of message. Stub passes the payload, which begins at the struct
         * header.
         */
        public static ActivityGetUserFeedbackParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Returns null for a null decoder. readAndValidateDataHeader checks the incoming header
         * against VERSION_ARRAY and throws DeserializationException on a mismatch, which reaches
         * Stub's catch.
         */
        public static ActivityGetUserFeedbackParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            ActivityGetUserFeedbackParams result = new ActivityGetUserFeedbackParams(mainDataHeader.elementsOrVersion);
            // The field belongs to version 0, so a header of version 0 or later reads it.
            if (mainDataHeader.elementsOrVersion >= 0) {
                // Offset 8 and the false nullable flag match what encode writes.
                result.userFeedback =
                        decoder0.readInterfaceRequest(8, false);
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // getEncoderAtDataOffset writes the header from DEFAULT_STRUCT_INFO and returns an
            // encoder whose offsets are relative to this struct, so offset 8 falls just past the
            // header.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(userFeedback, 8, false);
        }

        /**
         * Structural equality: the concrete class must be the same and the single field must
         * compare equal through BindingsHelper.equals.
         */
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

            ActivityGetUserFeedbackParams other = (ActivityGetUserFeedbackParams) object;
            if (!BindingsHelper.equals(this.userFeedback, other.userFeedback)) {
                return false;
            }
            return true;
        }

        /**
         * Mixes in the class hash, consistent with equals requiring the same class. For example,
         * result = 31 * (31 * 1 + classHash) + fieldHash.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + getClass().hashCode();
            result = prime * result + BindingsHelper.hashCode(this.userFeedback);
            return result;
        }
    }

    /**
     * Wire form of startActivity: a pointer at offset 8 to the encoded Intent.
     */
    static final class ActivityStartActivityParams extends
            Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Intent intent;

        private ActivityStartActivityParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ActivityStartActivityParams() {
            this(0);
        }

        public static ActivityStartActivityParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ActivityStartActivityParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            ActivityStartActivityParams result = new ActivityStartActivityParams(mainDataHeader.elementsOrVersion);
            if (mainDataHeader.elementsOrVersion >= 0) {
                // readPointer follows the pointer stored at offset 8, and Intent.decode reads the
                // nested struct it points to.
                result.intent =
                        Intent.decode(decoder0.readPointer(8, false));
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The Intent is written as a nested struct referenced from offset 8, the same slot
            // that decode follows.
            encoder0.encode(intent, 8, false);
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

            // Equality rests on Intent's own equality, reached through BindingsHelper.
            ActivityStartActivityParams other = (ActivityStartActivityParams) object;
            if (!BindingsHelper.equals(this.intent, other.intent)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + getClass().hashCode();
            result = prime * result + BindingsHelper.hashCode(this.intent);
            return result;
        }
    }

    /**
     * Empty params for finishCurrentActivity; its only content is the data header.
     */
    static final class ActivityFinishCurrentActivityParams extends
            Struct {

        /**
         * 8 bytes: the data header and nothing else.
         */
        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private ActivityFinishCurrentActivityParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ActivityFinishCurrentActivityParams() {
            this(0);
        }

        public static ActivityFinishCurrentActivityParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ActivityFinishCurrentActivityParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Nothing follows the header, so decoding consists only of the header check.
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            ActivityFinishCurrentActivityParams result = new ActivityFinishCurrentActivityParams(mainDataHeader.elementsOrVersion);
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // The returned encoder is not used. The call still writes the 8-byte header that makes
            // up the whole struct.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

        /**
         * With no fields to differ, every instance equals every other instance of this class.
         */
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
            return true;
        }

        /**
         * Depends only on the class, so every instance hashes to 31 + getClass().hashCode().
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + getClass().hashCode();
            return result;
        }
    }

    /**
     * Same pointer layout as ActivityStartActivityParams, carrying a TaskDescription instead of an
     * Intent.
     */
    static final class ActivitySetTaskDescriptionParams extends
            Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public TaskDescription description;

        private ActivitySetTaskDescriptionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ActivitySetTaskDescriptionParams() {
            this(0);
        }

        public static ActivitySetTaskDescriptionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ActivitySetTaskDescriptionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            ActivitySetTaskDescriptionParams result = new ActivitySetTaskDescriptionParams(mainDataHeader.elementsOrVersion);
            if (mainDataHeader.elementsOrVersion >= 0) {
                // TaskDescription.decode reads the nested struct found through the pointer at
                // offset 8.
                result.description =
                        TaskDescription.decode(decoder0.readPointer(8, false));
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written at the same offset, with the same nullable flag, that decode reads.
            encoder0.encode(description, 8, false);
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

            ActivitySetTaskDescriptionParams other = (ActivitySetTaskDescriptionParams) object;
            if (!BindingsHelper.equals(this.description, other.description)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + getClass().hashCode();
            result = prime * result + BindingsHelper.hashCode(this.description);
            return result;
        }
    }

    /**
     * Carries one int at offset 8. The struct is still 16 bytes because its size is padded to a
     * multiple of 8.
     */
    static final class ActivitySetSystemUiVisibilityParams extends
            Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int visibility;

        private ActivitySetSystemUiVisibilityParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ActivitySetSystemUiVisibilityParams() {
            this(0);
        }

        public static ActivitySetSystemUiVisibilityParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ActivitySetSystemUiVisibilityParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            ActivitySetSystemUiVisibilityParams result = new ActivitySetSystemUiVisibilityParams(mainDataHeader.elementsOrVersion);
            if (mainDataHeader.elementsOrVersion >= 0) {
                // readInt reads the 4-byte value at offset 8; bytes 12 to 15 are padding.
                result.visibility = decoder0.readInt(8);
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the int at the offset that decode reads, leaving the trailing 4 bytes as
            // padding.
            encoder0.encode(visibility, 8);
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

            ActivitySetSystemUiVisibilityParams other = (ActivitySetSystemUiVisibilityParams) object;
            // Plain int comparison, since the field is a primitive.
            if (this.visibility != other.visibility) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + getClass().hashCode();
            result = prime * result + BindingsHelper.hashCode(this.visibility);
            return result;
        }
    }

    /**
     * Same layout as ActivitySetSystemUiVisibilityParams, with the int named orientation.
     */
    static final class ActivitySetRequestedOrientationParams extends
            Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int orientation;

        private ActivitySetRequestedOrientationParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ActivitySetRequestedOrientationParams() {
            this(0);
        }

        public static ActivitySetRequestedOrientationParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ActivitySetRequestedOrientationParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            ActivitySetRequestedOrientationParams result = new ActivitySetRequestedOrientationParams(mainDataHeader.elementsOrVersion);
            if (mainDataHeader.elementsOrVersion >= 0) {
                // Same 4-byte read at offset 8 as the visibility params.
                result.orientation = decoder0.readInt(8);
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(orientation, 8);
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

            ActivitySetRequestedOrientationParams other = (ActivitySetRequestedOrientationParams) object;
            if (this.orientation != other.orientation) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + getClass().hashCode();
            // For example, result = 31 * (31 + classHash) + the helper's hash of orientation.
            result = prime * result + BindingsHelper.hashCode(this.orientation);
            return result;
        }
    }

    /**
     * Empty request struct for getFilesDir; only the reply carries data.
     */
    static final class ActivityGetFilesDirParams extends
            Struct {

        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private ActivityGetFilesDirParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ActivityGetFilesDirParams() {
            this(0);
        }

        public static ActivityGetFilesDirParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ActivityGetFilesDirParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Only the header is checked, and Stub discards the result.
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            ActivityGetFilesDirParams result = new ActivityGetFilesDirParams(mainDataHeader.elementsOrVersion);
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the 8-byte header; the returned encoder is not needed.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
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
            return true;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + getClass().hashCode();
            return result;
        }
    }

    /**
     * Reply struct for getFilesDir: one string referenced from offset 8.
     */
    static final class ActivityGetFilesDirResponseParams extends
            Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * Set by the responder's call and read back by ForwardToCallback before it is handed to
         * the caller's callback.
         */
        public String path;

        private ActivityGetFilesDirResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ActivityGetFilesDirResponseParams() {
            this(0);
        }

        public static ActivityGetFilesDirResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ActivityGetFilesDirResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            ActivityGetFilesDirResponseParams result = new ActivityGetFilesDirResponseParams(mainDataHeader.elementsOrVersion);
            if (mainDataHeader.elementsOrVersion >= 0) {
                // readString follows the pointer at offset 8. The false flag matches encode, which
                // also passes false.
                result.path = decoder0.readString(8, false);
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Mirrors decode: the string is written at offset 8 with the nullable flag false.
            encoder0.encode(path, 8, false);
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

            ActivityGetFilesDirResponseParams other = (ActivityGetFilesDirResponseParams) object;
            if (!BindingsHelper.equals(this.path, other.path)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + getClass().hashCode();
            result = prime * result + BindingsHelper.hashCode(this.path);
            return result;
        }
    }

    /**
     * Reply route on the serving side. Stub builds one per getFilesDir request and gives it to the
     * implementation as the callback.
     */
    static class ActivityGetFilesDirResponseParamsProxyToResponder implements Activity.GetFilesDirResponse {

         private final Core mCore;
         private final MessageReceiver mMessageReceiver;
         /**
          * Taken from the request header, so the reply can carry the same id.
          */
         private final long mRequestId;

         ActivityGetFilesDirResponseParamsProxyToResponder(
                 Core core,
                 MessageReceiver messageReceiver,
                 long requestId) {
              mCore = core;
              mMessageReceiver = messageReceiver;
              mRequestId = requestId;
          }

         /**
          * Each call serializes path into a response struct and sends it through the receiver Stub
          * was given. A second call sends a second reply with the same id.
          */
         @Override
         public void call(String path) {
            ActivityGetFilesDirResponseParams _response = new ActivityGetFilesDirResponseParams();
            _response.path = path;
            // The header pairs the ordinal with MESSAGE_IS_RESPONSE_FLAG, the two values that
            // ForwardToCallback validates on the other side.
            ServiceMessage _message = _response.serializeWithHeader(
                    mCore,
                    new MessageHeader(
                            GET_FILES_DIR_ORDINAL,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                            mRequestId));
            mMessageReceiver.accept(_message);
         }

    }

    /**
     * Reply route on the calling side: receives the reply to one getFilesDir call and passes its
     * path to the caller's callback.
     */
    static class ActivityGetFilesDirResponseParamsForwardToCallback
            extends SideEffectFreeCloseable
            implements MessageReceiver {

        /**
         * Supplied to Proxy.getFilesDir and called once for each reply that passes validation and
         * decoding.
         */
        private final Activity.GetFilesDirResponse mCallback;

        ActivityGetFilesDirResponseParamsForwardToCallback(Activity.GetFilesDirResponse callback) {
            mCallback = callback;
        }

        /**
         * Returns false without calling the callback if the header is not a getFilesDir response
         * or the payload fails to decode. Unlike Stub, decode errors are not printed.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The type must equal GET_FILES_DIR_ORDINAL and the flags must be
                // MESSAGE_IS_RESPONSE_FLAG; a reply meant for getCacheDir is refused here.
                if (!header.validateHeader(GET_FILES_DIR_ORDINAL,
                                           MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                ActivityGetFilesDirResponseParams response =
                        ActivityGetFilesDirResponseParams.deserialize(messageWithHeader.getPayload());
                // Only DeserializationException is caught here, so an exception thrown by the
                // callback propagates out of accept.
                mCallback.call(response.path);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Empty request struct for getCacheDir, built the same way as ActivityGetFilesDirParams.
     */
    static final class ActivityGetCacheDirParams extends
            Struct {

        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private ActivityGetCacheDirParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ActivityGetCacheDirParams() {
            this(0);
        }

        public static ActivityGetCacheDirParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ActivityGetCacheDirParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The header check is the whole decode; Stub ignores the returned object.
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            ActivityGetCacheDirParams result = new ActivityGetCacheDirParams(mainDataHeader.elementsOrVersion);
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes the header only, since there are no fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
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
            return true;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + getClass().hashCode();
            return result;
        }
    }

    /**
     * Reply struct for getCacheDir, with the same layout as the files-dir reply: a string at
     * offset 8, nullable flag false.
     */
    static final class ActivityGetCacheDirResponseParams extends
            Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String path;

        private ActivityGetCacheDirResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ActivityGetCacheDirResponseParams() {
            this(0);
        }

        public static ActivityGetCacheDirResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ActivityGetCacheDirResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            ActivityGetCacheDirResponseParams result = new ActivityGetCacheDirResponseParams(mainDataHeader.elementsOrVersion);
            if (mainDataHeader.elementsOrVersion >= 0) {
                // Same offset and flag that encode below uses.
                result.path = decoder0.readString(8, false);
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(path, 8, false);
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

            ActivityGetCacheDirResponseParams other = (ActivityGetCacheDirResponseParams) object;
            if (!BindingsHelper.equals(this.path, other.path)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + getClass().hashCode();
            result = prime * result + BindingsHelper.hashCode(this.path);
            return result;
        }
    }

    /**
     * Stub's callback for getCacheDir. It holds the reply receiver and request id until the
     * implementation answers.
     */
    static class ActivityGetCacheDirResponseParamsProxyToResponder implements Activity.GetCacheDirResponse {

         private final Core mCore;
         private final MessageReceiver mMessageReceiver;
         private final long mRequestId;

         ActivityGetCacheDirResponseParamsProxyToResponder(
                 Core core,
                 MessageReceiver messageReceiver,
                 long requestId) {
              mCore = core;
              mMessageReceiver = messageReceiver;
              mRequestId = requestId;
          }

         @Override
         public void call(String path) {
            ActivityGetCacheDirResponseParams _response = new ActivityGetCacheDirResponseParams();
            _response.path = path;
            // The header pairs GET_CACHE_DIR_ORDINAL with MESSAGE_IS_RESPONSE_FLAG and the stored
            // request id. The type and flag are what the cache-dir ForwardToCallback validates.
            ServiceMessage _message = _response.serializeWithHeader(
                    mCore,
                    new MessageHeader(
                            GET_CACHE_DIR_ORDINAL,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                            mRequestId));
            mMessageReceiver.accept(_message);
         }

    }

    /**
     * Calling-side receiver for a getCacheDir reply; it passes the decoded path to the callback
     * given to Proxy.getCacheDir.
     */
    static class ActivityGetCacheDirResponseParamsForwardToCallback
            extends SideEffectFreeCloseable
            implements MessageReceiver {

        private final Activity.GetCacheDirResponse mCallback;

        ActivityGetCacheDirResponseParamsForwardToCallback(Activity.GetCacheDirResponse callback) {
            mCallback = callback;
        }

        /**
         * Same checks as the files-dir version, but against GET_CACHE_DIR_ORDINAL, so a reply to
         * the other method is refused.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(GET_CACHE_DIR_ORDINAL,
                                           MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                ActivityGetCacheDirResponseParams response =
                        ActivityGetCacheDirResponseParams.deserialize(messageWithHeader.getPayload());
                // Reached only after both the header and the payload have passed validation.
                mCallback.call(response.path);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }
}
