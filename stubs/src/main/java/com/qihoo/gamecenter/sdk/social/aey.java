// Stand-in for the 360 game SDK's session: the id of the player the login stand-in signed in.
package com.qihoo.gamecenter.sdk.social;

public final class aey {
	public static String a;

	public static String b() {
		return a;
	}
}
