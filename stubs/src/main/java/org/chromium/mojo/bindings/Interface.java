// Stand-in for the message-pipe runtime that the generated bindings call (see README, stubs/).
package org.chromium.mojo.bindings;

import java.util.HashMap;
import java.util.Map;

import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.MessagePipeHandle;

/**
 * An interface whose calls travel as messages over a pipe.
 */
public interface Interface {

    /**
     * The caller's side: it writes each call to a pipe.
     */
    interface Proxy extends Interface {
    }

    /**
     * Builds the proxies and stubs of one interface and joins them to pipes.
     */
    abstract class Manager<I extends Interface, P extends Proxy> {

        public abstract String getName();

        public abstract int getVersion();

        public abstract P buildProxy(Core core, MessageReceiverWithResponder messageReceiver);

        public abstract Stub<I> buildStub(Core core, I impl);

        public abstract I[] buildArray(int size);

        /**
         * Serves impl on handle. A message that expects a response goes to the stub with a
         * responder that writes the reply back into the pipe; any other goes to accept.
         */
        public void bind(I impl, final MessagePipeHandle handle) {
            final Stub<I> stub = buildStub(handle.getCore(), impl);
            final MessageReceiver responder = new MessageReceiver() {
                @Override
                public boolean accept(Message message) {
                    handle.writeMessage(message);
                    return true;
                }
            };
            handle.setReceiver(new MessageReceiver() {
                @Override
                public boolean accept(Message message) {
                    MessageHeader header = headerOf(message);
                    return header != null
                            && header.validateHeader(MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG)
                            ? stub.acceptWithResponder(message, responder)
                            : stub.accept(message);
                }
            });
        }

        /**
         * Returns a proxy that writes its calls to handle. A call that expects a response gets
         * the next request id, and the reply with that id goes to its responder, once.
         *
         * @param version the version of the interface served on the other end.
         */
        public P attachProxy(final MessagePipeHandle handle, int version) {
            final Map<Long, MessageReceiver> responders = new HashMap<>();
            handle.setReceiver(new MessageReceiver() {
                @Override
                public boolean accept(Message message) {
                    MessageHeader header = headerOf(message);
                    MessageReceiver responder = null;
                    if (header != null
                            && header.validateHeader(MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                        responder = responders.remove(header.getRequestId());
                    }
                    return responder != null && responder.accept(message);
                }
            });
            return buildProxy(handle.getCore(), new MessageReceiverWithResponder() {
                private long mNextRequestId = 1;

                @Override
                public boolean accept(Message message) {
                    handle.writeMessage(message);
                    return true;
                }

                @Override
                public boolean acceptWithResponder(Message message, MessageReceiver responder) {
                    long requestId = mNextRequestId++;
                    message.getData().putLong(16, requestId);
                    responders.put(requestId, responder);
                    return accept(message);
                }
            });
        }

        /**
         * Returns the message's header, or null when the message is too short for one.
         */
        private static MessageHeader headerOf(Message message) {
            try {
                return message.asServiceMessage().getHeader();
            } catch (DeserializationException e) {
                return null;
            }
        }
    }

    /**
     * The proxy that a Manager builds: it hands each call to the message receiver of its handler.
     */
    abstract class AbstractProxy implements Proxy {
        private final ProxyHandler mHandler;

        protected AbstractProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            mHandler = new ProxyHandler(core, messageReceiver);
        }

        public ProxyHandler getProxyHandler() {
            return mHandler;
        }

        /**
         * The core and the receiver that a proxy writes its calls with.
         */
        public static final class ProxyHandler {
            private final Core mCore;
            private final MessageReceiverWithResponder mMessageReceiver;

            ProxyHandler(Core core, MessageReceiverWithResponder messageReceiver) {
                mCore = core;
                mMessageReceiver = messageReceiver;
            }

            public Core getCore() {
                return mCore;
            }

            public MessageReceiverWithResponder getMessageReceiver() {
                return mMessageReceiver;
            }
        }
    }

    /**
     * The served side: it decodes each message and calls the implementation.
     */
    abstract class Stub<I extends Interface> implements MessageReceiverWithResponder {
        private final Core mCore;
        private final I mImpl;

        public Stub(Core core, I impl) {
            mCore = core;
            mImpl = impl;
        }

        public Core getCore() {
            return mCore;
        }

        public I getImpl() {
            return mImpl;
        }
    }
}
