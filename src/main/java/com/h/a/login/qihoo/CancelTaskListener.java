/*
 * Cancels the user-info fetch when its progress dialog is cancelled, by passing the cancel on to
 * the held task if there is one.
 */
package com.h.a.login.qihoo;

import android.content.DialogInterface;

final class CancelTaskListener implements DialogInterface.OnCancelListener {
	final QihooHelper owner;
	final QihooUserInfoTask task;

	CancelTaskListener(QihooHelper owner, QihooUserInfoTask task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (this.task != null) {
			this.task.cancelFetch();
		}
	}
}
