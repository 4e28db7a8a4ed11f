/*
 * Reports banner ad events to the game's OnShowBanner handler on the bridge object.
 */
package com.h.a.z.u;

final class BannerAdListener extends UnityCallback {
	BannerAdListener() {
		super("OnShowBanner");
	}
}
