/*
 * Ad outcome events; UnityCallback forwards each to the game as text.
 */
package com.h.a.z.u.ad;

public interface IAdListener {
	void onAdShown();

	void onAdClosed();

	void onAdFailed();
}
