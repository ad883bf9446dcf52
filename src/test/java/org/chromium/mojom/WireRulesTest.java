package org.chromium.mojom;

import static org.chromium.mojom.Pipes.raw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.system.MessagePipeHandle;
import org.chromium.mojom.sky.SkyEngine;
import org.chromium.mojom.sky.ViewportMetrics;
import org.chromium.mojom.vsync.VSyncProvider;
import org.junit.Test;

/**
 * Messages that break the wire rules are refused before any implementation or callback sees
 * them, and the pipe is closed.
 */
public class WireRulesTest {
    /**
     * These must equal SkyEngine's ordinals, or the raw messages below hit different methods.
     */
    private static final int ON_ACTIVITY_PAUSED = 0;
    private static final int RUN_FROM_NETWORK = 4;

    private final List<List<Object>> mCalls = new ArrayList<>();

    /**
     * Writes message to a pipe served by a recording SkyEngine and checks that it is refused.
     */
    private void assertRefused(Message message) {
        MessagePipeHandle[] pipe = Pipes.CORE.createMessagePipe();
        // A new pipe per message keeps one refusal from affecting the next; the shared list
        // catches any call that gets through.
        SkyEngine.MANAGER.bind(Pipes.recorder(SkyEngine.class, mCalls), pipe[0]);
        pipe[1].writeMessage(message);
        assertEquals(0, mCalls.size());
        // The second write throwing shows the first refusal closed the pipe.
        assertThrows(IllegalStateException.class, () -> pipe[1].writeMessage(message));
    }

    @Test
    public void malformedCallsAreRefused() {
        // A payload whose struct header has the wrong size.
        assertRefused(raw(16, 0, ON_ACTIVITY_PAUSED, 0, 16, 0, 0, 0));
        // A one-way call flagged as expecting a response.
        assertRefused(raw(24, 1, ON_ACTIVITY_PAUSED, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                1, 0, 8, 0));
        // An unknown ordinal.
        assertRefused(raw(16, 0, 99, 0, 8, 0));
        // A null pointer where the url string is not nullable.
        assertRefused(raw(16, 0, RUN_FROM_NETWORK, 0, 16, 0, 0, 0));
    }

    @Test
    public void replyWithAnotherOrdinalDoesNotReachTheCallback() {
        MessagePipeHandle[] pipe = Pipes.CORE.createMessagePipe();
        // No implementation is bound on pipe[1]; the test writes the reply by hand.
        VSyncProvider.Proxy vsync = VSyncProvider.MANAGER.attachProxy(pipe[0], 0);
        final List<Long> received = new ArrayList<>();
        vsync.awaitVSync(received::add);

        // Matches request id 1 but carries ordinal 5, which the pending request did not use, so
        // the callback must not run.
        pipe[1].writeMessage(raw(24, 1, 5, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, 1, 0,
                16, 0, 42, 0));

        assertTrue(received.isEmpty());
    }

    @Test
    public void nullWhereAValueIsRequiredFailsToEncode() {
        SkyEngine.Proxy engine =
                Pipes.connect(SkyEngine.MANAGER, Pipes.recorder(SkyEngine.class, mCalls));
        // Encoding fails on the caller's side before anything is written, so the recorder sees no
        // call.
        assertThrows(IllegalArgumentException.class, () -> engine.runFromNetwork(null));
        assertThrows(IllegalArgumentException.class,
                () -> engine.onViewportMetricsChanged((ViewportMetrics) null));
        assertEquals(0, mCalls.size());
    }
}
