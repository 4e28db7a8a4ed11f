package com.h.a.sdk.plugin.util;

import android.util.Log;

/** The plug-in's log. */
public final class PluginUtils {

	public static final String TAG = "Plugin";

	private PluginUtils() {
	}

	public static void println(String msg) {
		Log.i(TAG, msg);
	}
}
