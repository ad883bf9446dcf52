/*
 * Declares the calls a client can make on the engine: pause and resume notices, input and viewport
 * updates, and four runFrom methods that take a path, a URL or a main file with a package root.
 * MANAGER comes from SkyEngine_Internal and binds the interface to its Proxy type.
 */
package org.chromium.mojom.sky;

import org.chromium.mojo.bindings.Interface;

public interface SkyEngine extends Interface {
    public static final Interface.Manager<SkyEngine, Proxy> MANAGER = SkyEngine_Internal.MANAGER;

    public interface Proxy extends SkyEngine, Interface.Proxy {
    }

    void onActivityPaused();

    void onActivityResumed();

    void onInputEvent(InputEvent inputEvent);

    void onViewportMetricsChanged(ViewportMetrics viewportMetrics);

    void runFromBundle(String path);

    void runFromFile(String main, String packageRoot);

    void runFromNetwork(String url);

    void runFromSnapshot(String path);
}
