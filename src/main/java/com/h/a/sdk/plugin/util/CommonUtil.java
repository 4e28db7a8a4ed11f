/*
 * Answers whether an activity is in landscape, and shows a short toast through
 * com.h.a.z.u.u.CommonUtil on the current activity.
 */
package com.h.a.sdk.plugin.util;

import android.app.Activity;
import android.content.res.Configuration;

public final class CommonUtil {

	public static boolean isLandscape(Activity activity) {
		return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	public static void Toast(String msg) {
		com.h.a.z.u.u.CommonUtil.Toast(msg, false);
	}
}
