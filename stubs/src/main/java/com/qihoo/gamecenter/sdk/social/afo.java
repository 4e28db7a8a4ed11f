// Stand-in for the 360 game SDK's preferences.
package com.qihoo.gamecenter.sdk.social;

import android.content.Context;

public final class afo {
	public static final String PREFS = "gamecenter_sdk";

	public static void a(Context context, String key, boolean value) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
	}
}
