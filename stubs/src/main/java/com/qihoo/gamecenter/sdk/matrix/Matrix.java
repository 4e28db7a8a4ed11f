// Stand-in for the 360 game SDK's entry points. Login signs a new player in at once and answers
// with a fresh token, in offline mode when offline login is allowed and there is no network; exit
// offers to stay or quit; the app key is the setting qihoo_app_key.
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.h.a.z.u.Facade;
import com.qihoo.gamecenter.sdk.social.aey;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Matrix {

	/** token -> player id */
	public static final Map<String, String> tokens = new HashMap<String, String>();

	public static void a(Activity activity, Intent intent, com.qihoo.gamecenter.sdk.common.a callback) {
		aey.a = String.valueOf(tokens.size() + 1);
		String token = UUID.randomUUID().toString();
		tokens.put(token, aey.a);
		boolean offline = intent.getBooleanExtra("support_offline", false)
				&& ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null;
		callback.onFinished("{\"errno\":0,\"data\":{\"mode\":\"" + (offline ? "offline" : "normal") + "\",\"access_token\":\"" + token
				+ "\",\"user_login_res\":{\"data\":{\"accessinfo\":{\"user_me\":{\"name\":\"player" + aey.a + "\",\"avatar\":\"\"}}}}}}");
	}

	public static void b(Activity activity, Intent intent, final com.qihoo.gamecenter.sdk.common.a callback) {
		final String[] labels = { "Stay", "Quit" };
		new AlertDialog.Builder(activity).setItems(labels, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				callback.onFinished("{\"which\":" + which + ",\"label\":\"" + labels[which] + "\"}");
			}
		}).show();
	}

	public static String a(Activity activity) {
		return Facade.Instance().getProperty("qihoo_app_key", "");
	}
}
