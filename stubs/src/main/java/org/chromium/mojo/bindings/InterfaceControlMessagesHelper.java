// Stand-in for the message-pipe runtime that the generated bindings call (see README, stubs/).
package org.chromium.mojo.bindings;

import org.chromium.mojo.system.Core;

/**
 * Answers the control messages that every stub takes: type -1, "run", which is answered with the
 * interface's version, and type -2, "run or close pipe", which is refused when the interface's
 * version is below the one it requires.
 */
public final class InterfaceControlMessagesHelper {
    private static final int RUN_MESSAGE_ID = -1;
    private static final DataHeader[] RUN_VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};

    /**
     * The struct of "run or close pipe" and of the reply to "run": a version at offset 8.
     */
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};

    private InterfaceControlMessagesHelper() {
    }

    public static boolean handleRun(Core core, Interface.Manager<?, ?> manager,
            ServiceMessage message, MessageReceiver responder) {
        new Decoder(message.getPayload()).readAndValidateDataHeader(RUN_VERSION_ARRAY);
        responder.accept(new VersionStruct(manager.getVersion()).serializeWithHeader(core,
                new MessageHeader(RUN_MESSAGE_ID, MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                        message.getHeader().getRequestId())));
        return true;
    }

    public static boolean handleRunOrClosePipe(Interface.Manager<?, ?> manager,
            ServiceMessage message) {
        Decoder decoder = new Decoder(message.getPayload());
        decoder.readAndValidateDataHeader(VERSION_ARRAY);
        return manager.getVersion() >= decoder.readInt(8);
    }

    private static final class VersionStruct extends Struct {
        private final int mVersion;

        VersionStruct(int version) {
            super(VERSION_ARRAY[0].size, 0);
            mVersion = version;
        }

        @Override
        protected void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION_ARRAY[0]).encode(mVersion, 8);
        }
    }
}
