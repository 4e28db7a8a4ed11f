package com.h.a.z.u.ad;

/** The kinds, places and sizes of ads; Unity sends each as its code, the constant's ordinal. */
public interface IAd {

	enum AD_MODE {
		BANNER, INTERSTITIAL;

		public static AD_MODE valueOf(int code) {
			return values()[code];
		}
	}

	/**
	 * The ordinal also indexes Facade.showBanner's gravity table; keep TOP, CENTER, BOTTOM in
	 * order.
	 */
	enum AD_POS {
		TOP, CENTER, BOTTOM;

		public static AD_POS valueOf(int code) {
			return values()[code];
		}
	}

	enum BANNER_SIZE {
		SMALL, LARGE;

		public static BANNER_SIZE valueOf(int code) {
			return values()[code];
		}
	}
}
