/*
 * Sends each result to the game's OnRequestIvySales handler on the bridge object.
 */
package com.h.a.z.u;

final class SalesCallback extends UnityCallback {
	SalesCallback() {
		super("OnRequestIvySales");
	}
}
