package com.h.a.z.u;

import com.h.a.z.u.ad.IAdListener;
import com.h.a.z.u.free.IFreeResultListener;
import com.unity3d.player.UnityPlayer;

/**
 * Sends each result it hears to the game as one Unity message, named for the Unity call it
 * answers; the callback classes of Facade4Unity only give that name.
 */
public class UnityCallback implements Facade.ICallbackListener, IAdListener, IFreeResultListener {

	/** The one game object of the project that hears every message. */
	public static final String GAME_OBJECT = "AndroidBridge";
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
