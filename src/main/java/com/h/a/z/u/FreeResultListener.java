/*
 * Sends offer-wall coin counts to the game's OnFreeCoin handler on the bridge object.
 */
package com.h.a.z.u;

final class FreeResultListener extends UnityCallback {
	FreeResultListener() {
		super("OnFreeCoin");
	}
}
