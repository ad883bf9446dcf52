/*
 * Checks that a KeyboardService proxy delivers its calls to a recording service, and that the
 * client passed to show arrives there as a proxy whose calls travel back to a recording client.
 * show records the client and flags in mServiceCalls. Calls on the returned client then fill
 * mClientCalls as lists of the method name and its arguments.
 */
package org.chromium.mojom.keyboard;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.chromium.mojom.Pipes;
import org.junit.Test;

public class KeyboardTest {
    private final List<List<Object>> mServiceCalls = new ArrayList<>();
    private final List<List<Object>> mClientCalls = new ArrayList<>();
    private final KeyboardService.Proxy mKeyboard = Pipes.connect(
            KeyboardService.MANAGER, Pipes.recorder(KeyboardService.class, mServiceCalls));

    /**
     * Shows the keyboard for a recording client and returns what the service received for it.
     */
    private KeyboardClient show(int flags) {
        mKeyboard.show(Pipes.recorder(KeyboardClient.class, mClientCalls), flags);
        // Index 0 is the show call only because a fresh test instance starts with an empty list
        // and show is each test's first call; the entry holds the name, then the client, then the
        // flags.
        List<Object> call = mServiceCalls.get(0);
        assertEquals(asList("show", flags), asList(call.get(0), call.get(2)));
        return (KeyboardClient) call.get(1);
    }

    @Test
    public void showHandsTheServiceAWorkingClientAndTheOtherCallsArrive() {
        KeyboardClient client = show(3);
        mKeyboard.showByRequest();
        mKeyboard.hide();
        client.commitText("hello", 1);

        assertTrue(client instanceof KeyboardClient.Proxy);
        // subList(1, 3) skips the show entry at index 0.
        assertEquals(asList(asList("showByRequest"), asList("hide")), mServiceCalls.subList(1, 3));
        assertEquals(asList(asList("commitText", "hello", 1)), mClientCalls);
    }

    @Test
    public void clientCallsReachTheCallersClientWithTheirValues() {
        KeyboardClient client = show(0);
        CompletionData completion = new CompletionData();
        // 1L << 40 needs more than 32 bits, so a long that lost its upper word would arrive
        // changed.
        completion.id = 1L << 40;
        completion.position = 2;
        completion.text = "keyboard";
        completion.label = "Keyboard";
        CorrectionData correction = new CorrectionData();
        correction.offset = 6;
        correction.oldText = "teh";
        correction.newText = "the";

        // The é takes two bytes in UTF-8, so a string length counted in characters instead of
        // bytes would cut or change the text that arrives.
        client.commitText("héllo", 1);
        client.setComposingText("wor", 2);
        client.setComposingRegion(4, 9);
        client.setSelection(10, 12);
        client.deleteSurroundingText(3, 1);
        client.commitCompletion(completion);
        client.commitCorrection(correction);

        assertEquals(asList(
                asList("commitText", "héllo", 1),
                asList("setComposingText", "wor", 2),
                asList("setComposingRegion", 4, 9),
                asList("setSelection", 10, 12),
                asList("deleteSurroundingText", 3, 1),
                asList("commitCompletion", completion),
                asList("commitCorrection", correction)), mClientCalls);
    }
}
