/*
 * Checks how a SkyEngine stub answers the two interface control messages. The messages are written
 * as raw little-endian ints to a pipe whose far end the constructor binds to a recording
 * implementation. A run message, type -1, must get exactly one reply that carries the same request
 * id and the manager's version. A run-or-close-pipe message, type -2, must leave the pipe open
 * when it names the current version, and close it when it names a higher one.
 */
package org.chromium.mojom;

import static java.util.Arrays.asList;
import static org.chromium.mojom.Pipes.raw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.system.MessagePipeHandle;
import org.chromium.mojom.sky.SkyEngine;
import org.junit.Test;

public class ControlMessagesTest {
    /**
     * Each call the bound engine receives is appended here as its name followed by its arguments.
     */
    private final List<List<Object>> mCalls = new ArrayList<>();
    private final MessagePipeHandle[] mPipe = Pipes.CORE.createMessagePipe();

    public ControlMessagesTest() {
        SkyEngine.MANAGER.bind(Pipes.recorder(SkyEngine.class, mCalls), mPipe[0]);
    }

    @Test
    public void runIsAnsweredWithTheInterfaceVersion() {
        final List<Message> replies = new ArrayList<>();
        mPipe[1].setReceiver(replies::add);

        // The header fields are: size 24, version 1, type -1, the expects-response flag, and
        // request id 9 as low and high ints. They are followed by an empty 8-byte struct header.
        mPipe[1].writeMessage(raw(24, 1, -1, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 9, 0,
                8, 0));

        assertEquals(1, replies.size());
        ServiceMessage reply = replies.get(0).asServiceMessage();
        assertTrue(reply.getHeader().validateHeader(-1, MessageHeader.MESSAGE_IS_RESPONSE_FLAG));
        assertEquals(9, reply.getHeader().getRequestId());
        ByteBuffer payload = reply.getPayload().getData();
        // Payload offset 0 holds the reply struct's size, 16, and offset 8 holds the version.
        assertEquals(asList(16, SkyEngine.MANAGER.getVersion()),
                asList(payload.getInt(0), payload.getInt(8)));
    }

    @Test
    public void runOrClosePipeClosesThePipeOnlyForAHigherVersion() {
        int version = SkyEngine.MANAGER.getVersion();
        // The header fields are: size 16, type -2, no flags. The 16-byte payload struct carries
        // the current version, so the pipe stays open and the next message reaches
        // onActivityPaused.
        mPipe[1].writeMessage(raw(16, 0, -2, 0, 16, 0, version, 0));
        mPipe[1].writeMessage(raw(16, 0, 0, 0, 8, 0));
        assertEquals(asList(asList("onActivityPaused")), mCalls);

        mPipe[1].writeMessage(raw(16, 0, -2, 0, 16, 0, version + 1, 0));
        // Asking for one version more closes the pipe, so any further write throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class,
                () -> mPipe[1].writeMessage(raw(16, 0, 0, 0, 8, 0)));
        // The paused call written after the close never reaches the engine, so only the first call
        // is recorded.
        assertEquals(1, mCalls.size());
    }
}
