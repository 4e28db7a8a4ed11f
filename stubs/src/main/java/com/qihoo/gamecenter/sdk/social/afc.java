// Stand-in for the 360 game SDK's screen helpers and error answers.
package com.qihoo.gamecenter.sdk.social;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class afc {

	public static void a(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
	}

	public static String a(int errno, String errmsg) {
		try {
			return new JSONObject().put("errno", errno).put("errmsg", errmsg).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
