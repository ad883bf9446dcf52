/*
 * Carries the interface declared in VSyncProvider over mojo messages. On the calling side, Proxy
 * serializes an empty request that expects a response and registers a ForwardToCallback. That
 * receiver later decodes the reply and passes its timeStamp to the caller's callback. On the
 * receiving side, Stub validates each incoming header, dispatches on its type, and gives the
 * implementation a ProxyToResponder that serializes the reply under the original request id. The
 * two params structs define the request and reply payloads, and MANAGER ties the proxy and stub
 * builders to the interface name and version.
 */
package org.chromium.mojom.vsync;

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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class VSyncProvider_Internal {
    /**
     * Shared factory, also exposed as VSyncProvider.MANAGER, that builds proxies, stubs and arrays
     * for this interface. Stub also passes it to the control-message helpers.
     */
    public static final Interface.Manager<VSyncProvider, VSyncProvider.Proxy> MANAGER =
            new Interface.Manager<VSyncProvider, VSyncProvider.Proxy>() {

      public String getName() {
        return "vsync::VSyncProvider";
      }

      public int getVersion() {
        return 0;
      }

      public VSyncProvider.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
        return new Proxy(core, messageReceiver);
      }

      public Stub buildStub(Core core, VSyncProvider impl) {
        return new Stub(core, impl);
      }

      public VSyncProvider[] buildArray(int size) {
        return new VSyncProvider[size];
      }

    };

    /**
     * Message type for awaitVSync. The proxy, the stub and both response helpers use it, so a
     * request and its reply carry the same type value.
     */
    private static final int AWAIT_V_SYNC_ORDINAL = 0;

    static final class Proxy
            extends Interface.AbstractProxy
            implements VSyncProvider.Proxy {

        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


        /**
         * Sends an empty request whose header has the expects-response flag and request id 0. It
         * registers a ForwardToCallback so that the reply is delivered to callback.
         */
        public void awaitVSync(VSyncProvider.AwaitVSyncResponse callback) {
            VSyncProviderAwaitVSyncParams _message = new VSyncProviderAwaitVSyncParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    AWAIT_V_SYNC_ORDINAL,
                                    MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0)),
                    new VSyncProviderAwaitVSyncResponseParamsForwardToCallback(callback));
        }

    }

    static final class Stub
            extends Interface.Stub<VSyncProvider> {

        Stub(Core core, VSyncProvider impl) {
            super(core, impl);
        }


        /**
         * Handles messages sent without a responder. Here only the pipe-control type is accepted;
         * awaitVSync is served through acceptWithResponder.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // A header that fails validation for the no-flag case is refused with false.
                if (!header.validateHeader(MessageHeader.NO_FLAG)) {
                    return false;
                }
                switch(header.getType()) {

                    // Interface control message: run or close pipe.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                VSyncProvider_Internal.MANAGER, messageWithHeader);

                    // Any other type, including the awaitVSync ordinal, is not handled here and
                    // returns false.
                    default:
                        return false;

                }
            } catch (DeserializationException e) {
                // A malformed payload is logged to standard error and reported as not handled
                // instead of being rethrown.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply; receiver is where any reply is sent.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG)) {
                    return false;
                }
                switch(header.getType()) {

                    // Interface control message: run.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), VSyncProvider_Internal.MANAGER, messageWithHeader, receiver);

                    // The request has no fields, but deserializing it still validates the payload.
                    // A malformed payload throws into the catch below before the implementation is
                    // called.
                    case AWAIT_V_SYNC_ORDINAL: {

                        VSyncProviderAwaitVSyncParams.deserialize(messageWithHeader.getPayload());
                        // The responder carries this header's request id so the reply can be
                        // matched to its request. The stub returns true at once, and the reply is
                        // sent only when the implementation invokes the callback.
                        getImpl().awaitVSync(new VSyncProviderAwaitVSyncResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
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
     * Receives the reply to one awaitVSync call and hands its timeStamp to the callback supplied
     * by the caller.
     */
    static class VSyncProviderAwaitVSyncResponseParamsForwardToCallback extends SideEffectFreeCloseable
            implements MessageReceiver {

        private final VSyncProvider.AwaitVSyncResponse mCallback;

        VSyncProviderAwaitVSyncResponseParamsForwardToCallback(VSyncProvider.AwaitVSyncResponse callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader  = message.asServiceMessage();
                    // Only a reply with the awaitVSync ordinal and the is-response flag is
                    // accepted. Anything else returns false without calling the callback.
                    if (!messageWithHeader.getHeader().validateHeader(
                            AWAIT_V_SYNC_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                        return false;
                    }
                    VSyncProviderAwaitVSyncResponseParams response =
                            VSyncProviderAwaitVSyncResponseParams.deserialize(messageWithHeader.getPayload());
                    // Boxing to Long for the callback; the callback runs only once
                    // deserialization succeeded.
                    mCallback.call(response.timeStamp);
                    return true;
            } catch (DeserializationException e) {
              return false;
            }
        }
    }

    /**
     * Given to the implementation as its callback. Each call serializes one reply addressed to the
     * request that created it.
     */
    static class VSyncProviderAwaitVSyncResponseParamsProxyToResponder
            implements VSyncProvider.AwaitVSyncResponse {

        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        VSyncProviderAwaitVSyncResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Unboxes timeStamp into a long field, so a null argument throws NullPointerException
         * before anything is sent.
         */
        @Override
        public void call(Long timeStamp) {
            VSyncProviderAwaitVSyncResponseParams _response = new VSyncProviderAwaitVSyncResponseParams();
            _response.timeStamp = timeStamp;
            // The header reuses the request id captured from the request and sets the is-response
            // flag.
            ServiceMessage _result = _response.serializeWithHeader(
                    mCore,
                    new MessageHeader(AWAIT_V_SYNC_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_result);
        }

    }

    /**
     * Request payload for awaitVSync: 8 bytes, the data header alone, because the call takes no
     * arguments.
     */
    static final class VSyncProviderAwaitVSyncParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


        private VSyncProviderAwaitVSyncParams(int version) {
            super(STRUCT_SIZE, version);
        }


        public VSyncProviderAwaitVSyncParams() {
            this(0);
        }


        public static VSyncProviderAwaitVSyncParams deserialize(Message message) {
            return decode(new Decoder(message));
        }


        public static VSyncProviderAwaitVSyncParams decode(Decoder decoder0) {
            if (decoder0 == null) {
              return null;
            }
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            // With no fields, decoding only validates the header against VERSION_ARRAY and records
            // its version.
            VSyncProviderAwaitVSyncParams result = new VSyncProviderAwaitVSyncParams(mainDataHeader.elementsOrVersion);

            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Writes only the header, since there is no field data.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }

            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            // With no fields, any two instances of this class are equal.
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;

            // Depends only on the class, matching equals.
            result = 31 * result + getClass().hashCode();
            return result;
        }
    }

    /**
     * Reply payload for awaitVSync: 16 bytes, the 8-byte data header followed by the long
     * timeStamp at offset 8.
     */
    static final class VSyncProviderAwaitVSyncResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public long timeStamp;


        private VSyncProviderAwaitVSyncResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }


        public VSyncProviderAwaitVSyncResponseParams() {
            this(0);
        }


        public static VSyncProviderAwaitVSyncResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }


        public static VSyncProviderAwaitVSyncResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
              return null;
            }
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            VSyncProviderAwaitVSyncResponseParams result = new VSyncProviderAwaitVSyncResponseParams(mainDataHeader.elementsOrVersion);
            if (mainDataHeader.elementsOrVersion >= 0) {
                
                // Offset 8 must match the offset that encode writes timeStamp at.
                result.timeStamp = decoder0.readLong(8);
            }

            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder0.encode(this.timeStamp, 8);
          }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }

            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            VSyncProviderAwaitVSyncResponseParams other = (VSyncProviderAwaitVSyncResponseParams) object;

            if (this.timeStamp != other.timeStamp) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;

            result = 31 * result + getClass().hashCode();

            // Combines the class hash with the hash of timeStamp, the one field that equals
            // compares.
            result = 31 * result + BindingsHelper.hashCode(this.timeStamp);
            return result;
        }
    }

}
