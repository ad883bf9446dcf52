/*
 * Checks that two pending awaitVSync calls answered in reverse order each get their own timestamp.
 * This depends on replies being matched to their requests by request id rather than by arrival
 * order.
 */
package org.chromium.mojom.vsync;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.chromium.mojom.Pipes;
import org.junit.Test;

public class VSyncProviderTest {

    @Test
    public void eachCallbackReceivesTheTimestampAnsweredToItsCall() {
        final List<VSyncProvider.AwaitVSyncResponse> pending = new ArrayList<>();
        // The implementation only keeps each callback, so the test decides when and in which order
        // the replies are sent.
        VSyncProvider.Proxy vsync = Pipes.connect(VSyncProvider.MANAGER, pending::add);
        final List<String> received = new ArrayList<>();

        vsync.awaitVSync(timeStamp -> received.add("first " + timeStamp));
        vsync.awaitVSync(timeStamp -> received.add("second " + timeStamp));
        pending.get(1).call(33333334L);
        pending.get(0).call(16666667L);

        assertEquals(asList("second 33333334", "first 16666667"), received);
    }
}
