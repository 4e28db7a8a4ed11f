/*
 * Runnable that turns Unity's integer mode and position codes into ad enums and shows a banner or
 * an interstitial, each with its matching Unity listener.
 */
package com.h.a.z.u;

import com.h.a.z.u.ad.IAd;

final class AdShowTask implements Runnable {
	private final int mode;
	private final int pos;

	AdShowTask(int mode, int pos) {
		this.mode = mode;
		this.pos = pos;
	}

	@Override
	public void run() {
		IAd.AD_POS at = IAd.AD_POS.valueOf(pos);
		// Any mode other than BANNER shows an interstitial; codes index the enum values, so an
		// out-of-range code throws before anything shows.
		if (IAd.AD_MODE.valueOf(mode) == IAd.AD_MODE.BANNER) {
			Facade.Instance().showBanner(at, new BannerAdListener());
		} else {
			Facade.Instance().showInterstitial(at, new InterstitialAdListener());
		}
	}
}
