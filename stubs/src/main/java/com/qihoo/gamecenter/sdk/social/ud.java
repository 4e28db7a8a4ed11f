// Stand-in for the 360 game SDK's log.
package com.qihoo.gamecenter.sdk.social;

import android.util.Log;

public final class ud {
	public static void a(String module, String tag, String msg) {
		Log.d(module + tag, msg);
	}
}
