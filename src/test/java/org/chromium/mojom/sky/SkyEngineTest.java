/*
 * Checks that each SkyEngine call, including ones carrying nested structs, reaches a recording
 * engine through a pipe with its arguments, and that structs differing only in the sign of a zero
 * are found in a hash set. The first test sends every call once and compares the recorded list of
 * method names and arguments in order. The second needs no pipe at all.
 */
package org.chromium.mojom.sky;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.chromium.mojom.Pipes;
import org.junit.Test;

public class SkyEngineTest {

    @Test
    public void callsReachTheEngineWithTheirArguments() {
        List<List<Object>> calls = new ArrayList<>();
        SkyEngine.Proxy engine =
                Pipes.connect(SkyEngine.MANAGER, Pipes.recorder(SkyEngine.class, calls));

        // Every field gets a value distinct from the others in its struct, so two fields read or
        // written at swapped offsets would make the received struct unequal.
        ViewportMetrics metrics = new ViewportMetrics();
        metrics.physicalWidth = 1080;
        metrics.physicalHeight = 1920;
        metrics.devicePixelRatio = 2.5f;
        metrics.paddingTop = 24.5;
        metrics.paddingRight = 1.25;
        metrics.paddingBottom = 48;
        metrics.paddingLeft = 0.5;

        PointerData pointer = new PointerData();
        pointer.pointer = 3;
        pointer.kind = PointerKind.TOUCH;
        pointer.x = 10.5f;
        pointer.y = 20.25f;
        pointer.buttons = 5;
        pointer.pressure = 0.75f;
        pointer.pressureMin = 0.125f;
        pointer.pressureMax = 1.5f;
        pointer.distance = 2.5f;
        pointer.distanceMin = 0.25f;
        pointer.distanceMax = 9.5f;
        pointer.radiusMajor = 4.5f;
        pointer.radiusMinor = 3.5f;
        pointer.radiusMin = 1.75f;
        pointer.radiusMax = 8.25f;
        pointer.orientation = -1.5f;
        pointer.tilt = 0.625f;
        InputEvent pointerEvent = new InputEvent();
        pointerEvent.type = EventType.POINTER_DOWN;
        // 123456789012 is above 2^32 (4294967296), so the timestamp also exercises the upper four
        // bytes of the long.
        pointerEvent.timeStamp = 123456789012L;
        // Only pointerData is set here, and the gesture event below sets only gestureData, so each
        // event carries one nested struct and leaves the other unset.
        pointerEvent.pointerData = pointer;

        GestureData gesture = new GestureData();
        gesture.primaryPointer = 7;
        gesture.x = 1.5f;
        gesture.y = 2.5f;
        gesture.dx = -3.5f;
        gesture.dy = 4.25f;
        gesture.velocityX = 300.5f;
        gesture.velocityY = -120.75f;
        InputEvent gestureEvent = new InputEvent();
        gestureEvent.type = EventType.GESTURE_FLING_START;
        gestureEvent.timeStamp = 42L;
        gestureEvent.gestureData = gesture;

        engine.onActivityPaused();
        engine.onActivityResumed();
        engine.onViewportMetricsChanged(metrics);
        engine.onInputEvent(pointerEvent);
        engine.onInputEvent(gestureEvent);
        engine.runFromNetwork("http://localhost:8000/main.dart");
        engine.runFromFile("/app/main.dart", "/app/packages");
        engine.runFromSnapshot("/app/snapshot_blob.bin");
        engine.runFromBundle("/app/app.bundle");

        assertEquals(asList(
                asList("onActivityPaused"),
                asList("onActivityResumed"),
                asList("onViewportMetricsChanged", metrics),
                asList("onInputEvent", pointerEvent),
                asList("onInputEvent", gestureEvent),
                asList("runFromNetwork", "http://localhost:8000/main.dart"),
                asList("runFromFile", "/app/main.dart", "/app/packages"),
                asList("runFromSnapshot", "/app/snapshot_blob.bin"),
                asList("runFromBundle", "/app/app.bundle")), calls);
    }

    @Test
    public void structsEqualWithASignedZeroAreFoundInAHashSet() {
        GestureData gesture = new GestureData();
        // -0.0f == 0.0f is true, so this struct equals a default one, yet Float.hashCode differs
        // for the two zeros; the lookup succeeds only if the struct's hash treats every zero
        // alike, as BindingsHelper.hashCode does.
        gesture.dx = -0.0f;
        ViewportMetrics metrics = new ViewportMetrics();
        metrics.paddingTop = -0.0;
        // The set holds default structs, whose float and double fields are positive zero.
        Set<Object> seen = new HashSet<>(asList(new GestureData(), new ViewportMetrics()));

        assertTrue(seen.contains(gesture));
        assertTrue(seen.contains(metrics));
    }
}
