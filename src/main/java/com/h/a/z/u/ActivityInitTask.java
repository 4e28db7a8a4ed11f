/*
 * Runnable that hands the given activity to the shared Facade's onCreate when it runs.
 */
package com.h.a.z.u;

import android.app.Activity;

final class ActivityInitTask implements Runnable {
	private final Activity activity;

	ActivityInitTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Facade.Instance().onCreate(activity);
	}
}
