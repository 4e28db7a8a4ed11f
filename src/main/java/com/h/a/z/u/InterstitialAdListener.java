/*
 * Reports interstitial ad events to the game's OnShowInterstitial handler on the bridge object.
 */
package com.h.a.z.u;

final class InterstitialAdListener extends UnityCallback {
	InterstitialAdListener() {
		super("OnShowInterstitial");
	}
}
