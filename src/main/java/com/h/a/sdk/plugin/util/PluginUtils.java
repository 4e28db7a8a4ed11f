/*
 * Writes plug-in log lines at info level under the tag Plugin.
 */
package com.h.a.sdk.plugin.util;

import android.util.Log;

public final class PluginUtils {

	public static final String TAG = "Plugin";

	public static void println(String msg) {
		Log.i(TAG, msg);
	}
}
