/*
 * Declares a remote interface whose one method takes a callback that later receives a single Long.
 * MANAGER supplies the proxy and stub that carry the call.
 */
package org.chromium.mojom.vsync;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface VSyncProvider extends Interface {


    interface Proxy extends VSyncProvider, Interface.Proxy {
    }


    Manager<VSyncProvider, VSyncProvider.Proxy> MANAGER = VSyncProvider_Internal.MANAGER;

    interface AwaitVSyncResponse extends Callbacks.Callback1<Long> {
    }


    void awaitVSync(AwaitVSyncResponse callback);

}
