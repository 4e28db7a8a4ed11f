package com.h.a.z.u.ad;

/** Hears what became of an ad request. */
public interface IAdListener {
	void onAdShown();

	void onAdClosed();

	/** The ad could not show, as while ads are disabled. */
	void onAdFailed();
}
