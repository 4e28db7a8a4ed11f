package com.h.a.z.u.u;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.h.a.z.u.Facade;
import com.h.a.z.u.UnityCallback;

/** Toasts and alert dialogs that Unity asks for, shown on the current activity's UI thread. */
public final class CommonUtil {

	public static void Toast(final String msg, final boolean longDuration) {
		// Fetched once, so the toast uses the activity current at the call.
		final Activity activity = Facade.getCurActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				android.widget.Toast.makeText(activity, msg, longDuration ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** An empty button text leaves the button out; the one pressed goes to the game. */
	public static void ShowAlertDialog(final String title, final String message, final String positiveText, final String negativeText, final String neutralText, final boolean cancelable) {
		final Activity activity = Facade.getCurActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Ordered so which + 3 indexes it: NEUTRAL -3 gives 0, NEGATIVE -2 gives 1,
				// POSITIVE -1 gives 2.
				final String[] texts = { neutralText, negativeText, positiveText };
				DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// BUTTON_NEUTRAL, BUTTON_NEGATIVE and BUTTON_POSITIVE are -3, -2 and -1.
						new UnityCallback("OnShowAlertDialog").onResult(texts[which + 3]);
					}
				};
				// Cancelling, when allowed, sends nothing to the game; only button presses reach
				// the listener.
				AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable);
				if (!TextUtils.isEmpty(positiveText)) {
					builder.setPositiveButton(positiveText, listener);
				}
				if (!TextUtils.isEmpty(negativeText)) {
					builder.setNegativeButton(negativeText, listener);
				}
				if (!TextUtils.isEmpty(neutralText)) {
					builder.setNeutralButton(neutralText, listener);
				}
				builder.show();
			}
		});
	}
}
