/*
 * Each listener event ends in onResult, which joins the arguments and sends them to the bridge
 * object with UnityPlayer.UnitySendMessage; ad events become shown, closed or failed, and coin
 * payouts become the coin count.
 */
package com.h.a.z.u;

import com.h.a.z.u.ad.IAdListener;
import com.h.a.z.u.free.IFreeResultListener;
import com.unity3d.player.UnityPlayer;

/** Sends each result to the game as one Unity message, named for the call it answers. */
public class UnityCallback implements Facade.ICallbackListener, IAdListener, IFreeResultListener {

	/**
	 * The Unity scene needs a GameObject with exactly this name for the messages to arrive.
	 */
	public static final String GAME_OBJECT = "AndroidBridge";
	/**
	 * Handler name on that object, e.g. OnShowBanner.
	 */
	private final String method;

	public UnityCallback(String method) {
		this.method = method;
	}

	@Override
	public void onResult(Object... args) {
		UnityPlayer.UnitySendMessage(GAME_OBJECT, method, Facade4Unity.joinArgs(args));
	}

	@Override
	public void onAdShown() {
		onResult("shown");
	}

	@Override
	public void onAdClosed() {
		onResult("closed");
	}

	@Override
	public void onAdFailed() {
		onResult("failed");
	}

	@Override
	public void onFreeCoin(int coins) {
		onResult(coins);
	}
}
