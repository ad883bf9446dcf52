/*
 * Declares a keyboard service that can be shown with a KeyboardClient and flags, shown by request,
 * or hidden; MANAGER comes from KeyboardService_Internal.
 */
package org.chromium.mojom.keyboard;

import org.chromium.mojo.bindings.Interface;

public interface KeyboardService extends Interface {

	public interface Proxy extends KeyboardService, Interface.Proxy {

	}

	public static final Manager<KeyboardService, KeyboardService.Proxy> MANAGER = KeyboardService_Internal.MANAGER;

	void hide();

	void show(KeyboardClient client, int flags);

	void showByRequest();

}
