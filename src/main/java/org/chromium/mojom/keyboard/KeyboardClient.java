/*
 * Declares the seven calls a keyboard client receives and exposes the manager used to bind an
 * implementation or attach a proxy.
 */
package org.chromium.mojom.keyboard;

import org.chromium.mojo.bindings.Interface;

/**
 * Keyboard client interface: receives what the keyboard types; its wire plumbing lives in
 * KeyboardClient_Internal.
 */
public interface KeyboardClient extends Interface {

	public interface Proxy extends KeyboardClient, Interface.Proxy {

	}

	/**
	 * This is the same manager object as KeyboardClient_Internal.MANAGER.
	 */
	public static final Manager<KeyboardClient, KeyboardClient.Proxy> MANAGER = KeyboardClient_Internal.MANAGER;

	void commitCompletion(CompletionData completion);

	void commitCorrection(CorrectionData correction);

	void commitText(String text, int newCursorPosition);

	void deleteSurroundingText(int beforeLength, int afterLength);

	void setComposingRegion(int start, int end);

	void setComposingText(String text, int newCursorPosition);

	void setSelection(int start, int end);

}
