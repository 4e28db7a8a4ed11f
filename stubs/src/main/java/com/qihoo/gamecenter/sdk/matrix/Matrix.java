// Stand-in for the 360 game SDK's entry points (login, exit, app key).
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Intent;

public final class Matrix {

	public static void a(Activity activity, Intent intent, com.qihoo.gamecenter.sdk.common.a callback) {
		throw new UnsupportedOperationException("issue H");
	}

	public static void b(Activity activity, Intent intent, com.qihoo.gamecenter.sdk.common.a callback) {
		throw new UnsupportedOperationException("issue H");
	}

	public static String a(Activity activity) {
		throw new UnsupportedOperationException("issue H");
	}
}
