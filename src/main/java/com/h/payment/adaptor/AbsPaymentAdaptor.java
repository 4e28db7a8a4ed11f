/*
 * Holds what every payment adaptor shares. onCreate keeps the activity and the configuration,
 * which maps billing ids to entries, and subclasses supply the lifecycle hooks and doBilling,
 * reporting each result through callback. moreGame and onQuit return false unless a subclass
 * overrides them.
 */
package com.h.payment.adaptor;

import android.app.Activity;

import org.json.JSONObject;

/** One payment SDK behind the plug-in: keeps the activity and the billing ids' entries. */
public abstract class AbsPaymentAdaptor {

	public interface IPaymentCallback {
		void onSuccess(int billing);

		void onFailure(int billing, int error);

		void onCancel(int billing);
	}

	protected Activity activity;
	/** billing id -> entry */
	protected JSONObject paymentConfig;
	public IPaymentCallback callback;
	public int preDefinedGoodsType;

	/**
	 * Always returns true here; a subclass that overrides it and calls super still gets both
	 * fields set.
	 */
	public boolean onCreate(Activity activity, JSONObject configuration) {
		this.activity = activity;
		this.paymentConfig = configuration;
		return true;
	}

	public abstract void onDestroy();

	public abstract void onResume();

	public abstract void onPause();

	public abstract void doBilling(int billing, int mapping, String message);

	public boolean moreGame() {
		return false;
	}

	public boolean onQuit() {
		return false;
	}
}
