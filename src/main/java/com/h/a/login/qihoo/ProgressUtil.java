/*
 * Shows a cancelable progress dialog and returns it, or returns null if building or showing it
 * threw.
 */
package com.h.a.login.qihoo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 设置进度条显示的弹框
 *
 */
public class ProgressUtil {

	public static ProgressDialog showProgressDialog(final Context context,
			String title, String content,
			DialogInterface.OnCancelListener listener) {

		ProgressDialog mProgressDialog = null;

		try {
			mProgressDialog = new ProgressDialog(context);
			mProgressDialog.setTitle(title);
			mProgressDialog.setMessage(content);
			// Cancelable, so backing out of the dialog fires the given listener, which can stop
			// the pending work.
			mProgressDialog.setCancelable(true);
			mProgressDialog.setOnCancelListener(listener);
			mProgressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
			mProgressDialog = null;
		}

		return mProgressDialog;
	}
}
