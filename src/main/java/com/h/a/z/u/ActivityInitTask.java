package com.h.a.z.u;

import android.app.Activity;

/** Runs the facade's setup for the activity; posted to the UI thread by Facade4Unity.OnCreate. */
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
