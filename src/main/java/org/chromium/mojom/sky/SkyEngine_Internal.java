/*
 * Connects callers and an implementation of the SkyEngine interface over Mojo message pipes. On
 * the sending side, Proxy turns each of eight one-way calls into a params struct, serializes it
 * behind a MessageHeader carrying that call's ordinal, and passes it to a message receiver. On the
 * receiving side, Stub validates the header, picks the params class by ordinal, decodes the
 * payload and calls the matching method on its implementation. MANAGER builds proxies, stubs and
 * arrays under one interface name and version. Both sides share the ordinal constants and each
 * struct's byte offsets, so these must stay in step.
 */
package org.chromium.mojom.sky;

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
 * Holds the wiring for SkyEngine in one place: the manager, the message ordinals, the receiving
 * Stub, the sending Proxy and one params struct per interface method.
 */
class SkyEngine_Internal {
    /**
     * Entry point the bindings use to create endpoints for SkyEngine.
     * InterfaceControlMessagesHelper is also handed this object, so the name and version below are
     * what control messages report for the interface.
     */
    public static final Interface.Manager<SkyEngine, SkyEngine.Proxy> MANAGER = new Interface.Manager<SkyEngine, SkyEngine.Proxy>() {
        @Override
        public String getName() {
            // The qualified interface name that identifies SkyEngine across the pipe; both ends
            // need to agree on this string.
            return "sky::SkyEngine";
        }

        @Override
        public int getVersion() {
            // Version 0 means only the base set of methods and struct layouts exists; every params
            // struct below accepts only version 0 headers.
            return 0;
        }

        // Wraps the given message receiver so that calls on the returned Proxy become outgoing
        // messages.
        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        // Wraps the implementation so that incoming messages handed to the returned Stub become
        // calls on it.
        @Override
        public Stub buildStub(Core core, SkyEngine impl) {
            return new Stub(core, impl);
        }

        @Override
        public SkyEngine[] buildArray(int size) {
            return new SkyEngine[size];
        }
    };

    /**
     * Message type numbers written into outgoing headers by Proxy and switched on by Stub. Each
     * method is identified only by this number on the wire, so renumbering one entry without the
     * peer misroutes calls. The negative types -1 and -2 are kept for interface control messages
     * and are handled separately in Stub.
     */
    private static final int ON_ACTIVITY_PAUSED_ORDINAL = 0;

    private static final int ON_ACTIVITY_RESUMED_ORDINAL = 1;

    private static final int ON_VIEWPORT_METRICS_CHANGED_ORDINAL = 2;

    private static final int ON_INPUT_EVENT_ORDINAL = 3;

    private static final int RUN_FROM_NETWORK_ORDINAL = 4;

    private static final int RUN_FROM_FILE_ORDINAL = 5;

    private static final int RUN_FROM_SNAPSHOT_ORDINAL = 6;

    private static final int RUN_FROM_BUNDLE_ORDINAL = 7;

    /**
     * Receives serialized messages and dispatches them to a SkyEngine implementation; it holds no
     * state of its own beyond what Interface.Stub keeps.
     */
    static final class Stub extends Interface.Stub<SkyEngine> {

        Stub(Core core, SkyEngine impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply, which covers every SkyEngine method. Returns true
         * only when the header is valid, the type is known and the payload decodes; any other
         * outcome returns false and the implementation is not called.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // NO_FLAG requires a plain one-way header, so a message asking for a response is
                // rejected here instead of being dispatched with its reply lost.
                if (!header.validateHeader(MessageHeader.NO_FLAG)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message: run or close pipe.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(SkyEngine_Internal.MANAGER, messageWithHeader);
                    case ON_ACTIVITY_PAUSED_ORDINAL:
                        {
                            // The decoded result is thrown away because this method takes no
                            // arguments, but decoding still checks the struct header; a malformed
                            // payload raises DeserializationException and onActivityPaused is
                            // never called.
                            SkyEngine_Internal.SkyEngineOnActivityPausedParams.deserialize(messageWithHeader.getPayload());
                            getImpl().onActivityPaused();
                            return true;
                        }
                    case ON_ACTIVITY_RESUMED_ORDINAL:
                        {
                            // As with the paused message, decoding is done only to validate the
                            // payload before onActivityResumed runs.
                            SkyEngine_Internal.SkyEngineOnActivityResumedParams.deserialize(messageWithHeader.getPayload());
                            getImpl().onActivityResumed();
                            return true;
                        }
                    case ON_VIEWPORT_METRICS_CHANGED_ORDINAL:
                        {
                            // Decoding fills metrics from the pointer at offset 8; the
                            // implementation receives the decoded object as is.
                            SkyEngine_Internal.SkyEngineOnViewportMetricsChangedParams data = SkyEngine_Internal.SkyEngineOnViewportMetricsChangedParams.deserialize(messageWithHeader.getPayload());
                            getImpl().onViewportMetricsChanged(data.metrics);
                            return true;
                        }
                    case ON_INPUT_EVENT_ORDINAL:
                        {
                            SkyEngine_Internal.SkyEngineOnInputEventParams data = SkyEngine_Internal.SkyEngineOnInputEventParams.deserialize(messageWithHeader.getPayload());
                            getImpl().onInputEvent(data.event);
                            return true;
                        }
                    case RUN_FROM_NETWORK_ORDINAL:
                        {
                            SkyEngine_Internal.SkyEngineRunFromNetworkParams data = SkyEngine_Internal.SkyEngineRunFromNetworkParams.deserialize(messageWithHeader.getPayload());
                            getImpl().runFromNetwork(data.url);
                            return true;
                        }
                    case RUN_FROM_FILE_ORDINAL:
                        {
                            SkyEngine_Internal.SkyEngineRunFromFileParams data = SkyEngine_Internal.SkyEngineRunFromFileParams.deserialize(messageWithHeader.getPayload());
                            // Arguments are passed in the order main, packageRoot, matching
                            // offsets 8 and 16 in SkyEngineRunFromFileParams.
                            getImpl().runFromFile(data.main, data.packageRoot);
                            return true;
                        }
                    case RUN_FROM_SNAPSHOT_ORDINAL:
                        {
                            SkyEngine_Internal.SkyEngineRunFromSnapshotParams data = SkyEngine_Internal.SkyEngineRunFromSnapshotParams.deserialize(messageWithHeader.getPayload());
                            getImpl().runFromSnapshot(data.path);
                            return true;
                        }
                    case RUN_FROM_BUNDLE_ORDINAL:
                        {
                            SkyEngine_Internal.SkyEngineRunFromBundleParams data = SkyEngine_Internal.SkyEngineRunFromBundleParams.deserialize(messageWithHeader.getPayload());
                            getImpl().runFromBundle(data.path);
                            return true;
                        }
                    // An unknown type, for example one from a peer using a newer interface
                    // version, is refused rather than ignored, letting the caller treat it as an
                    // error.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed to standard error and reported as false; nothing
                // is thrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply. SkyEngine declares no methods with responses, so
         * the only type accepted here is the control message that queries the interface.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // MESSAGE_EXPECTS_RESPONSE_FLAG makes this path accept only messages marked as
                // needing a reply, the mirror of the check in accept.
                if (!header.validateHeader(MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message: run.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), SkyEngine_Internal.MANAGER, messageWithHeader, responder);
                    // Any SkyEngine ordinal arriving with a response flag is refused, since none
                    // of those calls can produce a reply.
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
     * Client side of SkyEngine. Each method builds a fresh params struct, copies its arguments
     * into it and sends it once; nothing is awaited, so the methods return before the peer has
     * handled the call.
     */
    static final class Proxy extends Interface.AbstractProxy implements SkyEngine.Proxy {

        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onActivityPaused() {
            SkyEngine_Internal.SkyEngineOnActivityPausedParams _message = new SkyEngine_Internal.SkyEngineOnActivityPausedParams();
            // serializeWithHeader prepends a header carrying the ordinal; accept is used instead
            // of acceptWithResponder because no reply is expected.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_ACTIVITY_PAUSED_ORDINAL)));
        }

        @Override
        public void onActivityResumed() {
            SkyEngine_Internal.SkyEngineOnActivityResumedParams _message = new SkyEngine_Internal.SkyEngineOnActivityResumedParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_ACTIVITY_RESUMED_ORDINAL)));
        }

        @Override
        public void onViewportMetricsChanged(ViewportMetrics metrics) {
            SkyEngine_Internal.SkyEngineOnViewportMetricsChangedParams _message = new SkyEngine_Internal.SkyEngineOnViewportMetricsChangedParams();
            // The object reference is stored as given and encoded only when the message is
            // serialized on the next line.
            _message.metrics = metrics;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_VIEWPORT_METRICS_CHANGED_ORDINAL)));
        }

        @Override
        public void onInputEvent(InputEvent event) {
            SkyEngine_Internal.SkyEngineOnInputEventParams _message = new SkyEngine_Internal.SkyEngineOnInputEventParams();
            _message.event = event;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_INPUT_EVENT_ORDINAL)));
        }

        @Override
        public void runFromNetwork(String url) {
            SkyEngine_Internal.SkyEngineRunFromNetworkParams _message = new SkyEngine_Internal.SkyEngineRunFromNetworkParams();
            _message.url = url;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(RUN_FROM_NETWORK_ORDINAL)));
        }

        @Override
        public void runFromFile(String main, String packageRoot) {
            SkyEngine_Internal.SkyEngineRunFromFileParams _message = new SkyEngine_Internal.SkyEngineRunFromFileParams();
            _message.main = main;
            _message.packageRoot = packageRoot;
            // Both strings are encoded as non-nullable, so a null main or packageRoot fails during
            // serialization rather than reaching the peer.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(RUN_FROM_FILE_ORDINAL)));
        }

        @Override
        public void runFromSnapshot(String path) {
            SkyEngine_Internal.SkyEngineRunFromSnapshotParams _message = new SkyEngine_Internal.SkyEngineRunFromSnapshotParams();
            _message.path = path;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(RUN_FROM_SNAPSHOT_ORDINAL)));
        }

        @Override
        public void runFromBundle(String path) {
            SkyEngine_Internal.SkyEngineRunFromBundleParams _message = new SkyEngine_Internal.SkyEngineRunFromBundleParams();
            _message.path = path;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(RUN_FROM_BUNDLE_ORDINAL)));
        }
    }

    /**
     * Empty payload for onActivityPaused; it carries only the struct header and exists so the
     * message still has a validated body.
     */
    static final class SkyEngineOnActivityPausedParams extends Struct {

        /**
         * Eight bytes is just the struct header (size and version), since there are no fields.
         */
        private static final int STRUCT_SIZE = 8;

        /**
         * Lists the layouts this struct accepts, one entry per version; with one entry, only
         * version 0 of size 8 passes validation.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        /**
         * Header written when encoding, always the newest (and only) layout.
         */
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * elementsOrVersion is the version read from the header on decode, or 0 for a struct built
         * locally.
         */
        private SkyEngineOnActivityPausedParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public SkyEngineOnActivityPausedParams() {
            this(0);
        }

        /**
         * Reads a struct from a whole message payload by wrapping it in a Decoder.
         */
        public static SkyEngineOnActivityPausedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * A null decoder yields null rather than an exception. The header is checked against
         * VERSION_ARRAY before the object is built, so a wrong size or version throws
         * DeserializationException.
         */
        public static SkyEngineOnActivityPausedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            SkyEngineOnActivityPausedParams result = new SkyEngineOnActivityPausedParams(mainDataHeader.elementsOrVersion);
            return result;
        }

        @Override
        protected final void encode(Encoder encoder0) {
            // Writes the header only; the returned encoder is unused because there are no fields
            // after it.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

        /**
         * With no fields, any two instances of this exact class are equal; the getClass check
         * keeps subclasses or other structs from comparing equal.
         */
        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (object == null) {
                return false;
            }
            if (getClass() != object.getClass()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getClass().hashCode();
            return result;
        }
    }

    /**
     * Empty payload for onActivityResumed, with the same eight-byte header-only layout and the
     * same equality rules as the paused struct.
     */
    static final class SkyEngineOnActivityResumedParams extends Struct {

        private static final int STRUCT_SIZE = 8;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SkyEngineOnActivityResumedParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public SkyEngineOnActivityResumedParams() {
            this(0);
        }

        public static SkyEngineOnActivityResumedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SkyEngineOnActivityResumedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            // The decoded version is kept on the object but no fields follow, so nothing else is
            // read.
            SkyEngineOnActivityResumedParams result = new SkyEngineOnActivityResumedParams(mainDataHeader.elementsOrVersion);
            return result;
        }

        @Override
        protected final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (object == null) {
                return false;
            }
            if (getClass() != object.getClass()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getClass().hashCode();
            return result;
        }
    }

    /**
     * Payload for onViewportMetricsChanged, carrying one ViewportMetrics reference.
     */
    static final class SkyEngineOnViewportMetricsChangedParams extends Struct {

        /**
         * Sixteen bytes: the eight-byte header followed by one eight-byte pointer slot for
         * metrics.
         */
        private static final int STRUCT_SIZE = 16;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Must be non-null when encoding, since it is written as a non-nullable pointer.
         */
        public ViewportMetrics metrics;

        private SkyEngineOnViewportMetricsChangedParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public SkyEngineOnViewportMetricsChangedParams() {
            this(0);
        }

        public static SkyEngineOnViewportMetricsChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SkyEngineOnViewportMetricsChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Validation happens before any field is read, so an unsupported size or version never
            // reaches the pointer read below.
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            SkyEngineOnViewportMetricsChangedParams result = new SkyEngineOnViewportMetricsChangedParams(mainDataHeader.elementsOrVersion);
            // metrics belongs to version 0, so it is read for every header that passed validation.
            if (mainDataHeader.elementsOrVersion >= 0) {
                
                // Follows the pointer at offset 8 and decodes the nested struct; false marks the
                // field as non-nullable, so a null pointer is a decoding error.
                result.metrics = ViewportMetrics.decode(decoder0.readPointer(8, false));
                
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder0) {
            // getEncoderAtDataOffset writes the header and returns an encoder for the body that
            // follows it; field offsets below are counted from the start of the struct, header
            // included.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // Offset 8 is the first byte after the header and must match the offset read in
            // decode.
            encoder1.encode(metrics, 8, false);
            
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (object == null) {
                return false;
            }
            if (getClass() != object.getClass()) {
                return false;
            }
            SkyEngineOnViewportMetricsChangedParams other = (SkyEngineOnViewportMetricsChangedParams) object;
            // Field comparison goes through BindingsHelper so nested structs are compared by their
            // own equals.
            if (!BindingsHelper.equals(this.metrics, other.metrics)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getClass().hashCode();
            // For example, with class hash C and field hash M the result is 31 * (31 * 1 + C) + M;
            // equal structs therefore hash alike as long as the field's hash agrees with its
            // equals.
            result = 31 * result + BindingsHelper.hashCode(metrics);
            return result;
        }
    }

    /**
     * Payload for onInputEvent, carrying one InputEvent reference in the same 16-byte, one-pointer
     * layout as the viewport struct.
     */
    static final class SkyEngineOnInputEventParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Must be non-null when encoding, since it is written as a non-nullable pointer.
         */
        public InputEvent event;

        private SkyEngineOnInputEventParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public SkyEngineOnInputEventParams() {
            this(0);
        }

        public static SkyEngineOnInputEventParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SkyEngineOnInputEventParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            SkyEngineOnInputEventParams result = new SkyEngineOnInputEventParams(mainDataHeader.elementsOrVersion);
            if (mainDataHeader.elementsOrVersion >= 0) {
                
                // Reads the non-nullable pointer at offset 8 and decodes the nested event from it.
                result.event = InputEvent.decode(decoder0.readPointer(8, false));
                
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // Same offset as the read in decode; changing one without the other corrupts the
            // message.
            encoder1.encode(event, 8, false);
            
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (object == null) {
                return false;
            }
            if (getClass() != object.getClass()) {
                return false;
            }
            SkyEngineOnInputEventParams other = (SkyEngineOnInputEventParams) object;
            // Events are compared field by field through BindingsHelper, not by reference.
            if (!BindingsHelper.equals(this.event, other.event)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getClass().hashCode();
            result = 31 * result + BindingsHelper.hashCode(event);
            return result;
        }
    }

    /**
     * Payload for runFromNetwork, holding one string.
     */
    static final class SkyEngineRunFromNetworkParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Encoded as a non-nullable string, so it must be set before sending.
         */
        public String url;

        private SkyEngineRunFromNetworkParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public SkyEngineRunFromNetworkParams() {
            this(0);
        }

        public static SkyEngineRunFromNetworkParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SkyEngineRunFromNetworkParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            SkyEngineRunFromNetworkParams result = new SkyEngineRunFromNetworkParams(mainDataHeader.elementsOrVersion);
            if (mainDataHeader.elementsOrVersion >= 0) {
                
                // Strings are stored out of line; offset 8 holds the pointer to the encoded text,
                // and false rejects a null pointer.
                result.url = decoder0.readString(8, false);
                
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // Writes the pointer slot at offset 8, with the string data placed after the struct.
            encoder1.encode(url, 8, false);
            
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (object == null) {
                return false;
            }
            if (getClass() != object.getClass()) {
                return false;
            }
            SkyEngineRunFromNetworkParams other = (SkyEngineRunFromNetworkParams) object;
            if (!BindingsHelper.equals(this.url, other.url)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getClass().hashCode();
            // Combines the class hash with the url hash in the same 31-multiplier pattern as the
            // other structs.
            result = 31 * result + BindingsHelper.hashCode(url);
            return result;
        }
    }

    /**
     * Payload for runFromFile, holding two strings.
     */
    static final class SkyEngineRunFromFileParams extends Struct {

        /**
         * Twenty-four bytes: eight for the header plus two eight-byte pointer slots, at offsets 8
         * and 16.
         */
        private static final int STRUCT_SIZE = 24;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Both this and packageRoot are non-nullable on the wire.
         */
        public String main;

        public String packageRoot;

        private SkyEngineRunFromFileParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public SkyEngineRunFromFileParams() {
            this(0);
        }

        public static SkyEngineRunFromFileParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SkyEngineRunFromFileParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Once the header passes the size and version check, both slots lie inside the 24-byte
            // body.
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            SkyEngineRunFromFileParams result = new SkyEngineRunFromFileParams(mainDataHeader.elementsOrVersion);
            if (mainDataHeader.elementsOrVersion >= 0) {
                
                // main is the first slot after the header.
                result.main = decoder0.readString(8, false);
                
            }
            if (mainDataHeader.elementsOrVersion >= 0) {
                
                // packageRoot is the second slot, eight bytes after main; the order of the two
                // reads does not matter because each uses an absolute offset.
                result.packageRoot = decoder0.readString(16, false);
                
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // Offsets 8 and 16 here must mirror the reads in decode; swapping them would silently
            // exchange main and packageRoot on the receiving side.
            encoder1.encode(main, 8, false);
            
            encoder1.encode(packageRoot, 16, false);
            
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (object == null) {
                return false;
            }
            if (getClass() != object.getClass()) {
                return false;
            }
            SkyEngineRunFromFileParams other = (SkyEngineRunFromFileParams) object;
            // Both strings must match for equality; the first mismatch returns false without
            // checking the rest.
            if (!BindingsHelper.equals(this.main, other.main)) {
                return false;
            }
            if (!BindingsHelper.equals(this.packageRoot, other.packageRoot)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getClass().hashCode();
            // Fields are folded in declaration order: result = 31 * (31 * (31 + C) + hash(main)) +
            // hash(packageRoot), where C is the class hash.
            result = 31 * result + BindingsHelper.hashCode(main);
            result = 31 * result + BindingsHelper.hashCode(packageRoot);
            return result;
        }
    }

    /**
     * Payload for runFromSnapshot, holding one path string in the 16-byte, one-pointer layout.
     */
    static final class SkyEngineRunFromSnapshotParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String path;

        private SkyEngineRunFromSnapshotParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public SkyEngineRunFromSnapshotParams() {
            this(0);
        }

        public static SkyEngineRunFromSnapshotParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SkyEngineRunFromSnapshotParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            SkyEngineRunFromSnapshotParams result = new SkyEngineRunFromSnapshotParams(mainDataHeader.elementsOrVersion);
            if (mainDataHeader.elementsOrVersion >= 0) {
                
                // Reads the non-nullable string pointer at offset 8; a missing path fails decoding
                // instead of reaching runFromSnapshot.
                result.path = decoder0.readString(8, false);
                
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // Written at the same offset decode reads from.
            encoder1.encode(path, 8, false);
            
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (object == null) {
                return false;
            }
            if (getClass() != object.getClass()) {
                return false;
            }
            SkyEngineRunFromSnapshotParams other = (SkyEngineRunFromSnapshotParams) object;
            if (!BindingsHelper.equals(this.path, other.path)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getClass().hashCode();
            result = 31 * result + BindingsHelper.hashCode(path);
            return result;
        }
    }

    /**
     * Payload for runFromBundle, with the same one-string layout as the snapshot struct; the two
     * differ on the wire only by the ordinal in the message header.
     */
    static final class SkyEngineRunFromBundleParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String path;

        private SkyEngineRunFromBundleParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public SkyEngineRunFromBundleParams() {
            this(0);
        }

        public static SkyEngineRunFromBundleParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SkyEngineRunFromBundleParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            SkyEngineRunFromBundleParams result = new SkyEngineRunFromBundleParams(mainDataHeader.elementsOrVersion);
            if (mainDataHeader.elementsOrVersion >= 0) {
                
                // Reads the non-nullable string pointer at offset 8; a null pointer throws
                // DeserializationException.
                result.path = decoder0.readString(8, false);
                
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // Written at offset 8; the path must be non-null.
            encoder1.encode(path, 8, false);
            
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (object == null) {
                return false;
            }
            if (getClass() != object.getClass()) {
                return false;
            }
            SkyEngineRunFromBundleParams other = (SkyEngineRunFromBundleParams) object;
            // Equal when the class matches and both paths compare equal through BindingsHelper.
            if (!BindingsHelper.equals(this.path, other.path)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getClass().hashCode();
            // Hash mixes the class hash with the path hash, so a snapshot struct and a bundle
            // struct with the same path still hash differently in most cases.
            result = 31 * result + BindingsHelper.hashCode(path);
            return result;
        }
    }
}
