/*
 * Sends each result to the game's OnRequestIvyMSecTime handler on the bridge object.
 */
package com.h.a.z.u;

final class MSecTimeCallback extends UnityCallback {
	MSecTimeCallback() {
		super("OnRequestIvyMSecTime");
	}
}
