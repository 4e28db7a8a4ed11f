/*
 * Sends each result to the game's OnRequestIvyExtra handler on the bridge object.
 */
package com.h.a.z.u;

final class ExtraCallback extends UnityCallback {
	ExtraCallback() {
		super("OnRequestIvyExtra");
	}
}
