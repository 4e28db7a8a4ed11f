package com.h.a.z.u.free;

/** Hears the coins the player earned on the offer wall. */
public interface IFreeResultListener {
	void onFreeCoin(int coins);
}
