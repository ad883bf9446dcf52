package org.chromium.mojom.sky;

import org.chromium.mojo.bindings.Interface;

/**
 * Engine interface; MANAGER builds proxies and binds implementations for this interface.
 */
public interface SkyEngine extends Interface {
    public static final Interface.Manager<SkyEngine, Proxy> MANAGER = SkyEngine_Internal.MANAGER;

    public interface Proxy extends SkyEngine, Interface.Proxy {
    }

    void onActivityPaused();

    void onActivityResumed();

    void onInputEvent(InputEvent inputEvent);

    void onViewportMetricsChanged(ViewportMetrics viewportMetrics);

    /**
     * The string arguments are passed through as given; their meaning is set by the
     * implementation.
     */
    void runFromBundle(String str);

    void runFromFile(String str, String str2);

    void runFromNetwork(String str);

    void runFromSnapshot(String str);
}
