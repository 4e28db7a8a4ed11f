/*
 * Sends each result to the game's OnRequestIvyName handler on the bridge object.
 */
package com.h.a.z.u;

final class NameCallback extends UnityCallback {
	NameCallback() {
		super("OnRequestIvyName");
	}
}
