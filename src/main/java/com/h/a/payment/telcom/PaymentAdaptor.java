/*
 * Connects the payment adaptor lifecycle to EgamePay and EgameAgent. onCreate initialises the SDK,
 * onResume and onPause forward to the agent, and doBilling looks up a billing point in
 * paymentConfig and starts a payment with sms priority. Each payment outcome is logged through
 * Facade.trackEvent and passed to the callback along with the billing number. onQuit hands exit
 * confirmation to the SDK and ends the process only when the player confirms.
 */
package com.h.a.payment.telcom;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.h.a.z.u.Facade;
import com.h.payment.adaptor.AbsPaymentAdaptor;
import com.h.a.z.u.umeng.UMengHelper;
import com.h.a.sdk.plugin.util.CommonUtil;
import com.h.a.sdk.plugin.util.PluginUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电信AGame Payment Implementation
 *
 */
public class PaymentAdaptor extends AbsPaymentAdaptor {

	@Override
	public boolean onCreate(Activity activity, JSONObject configuration) {

		super.onCreate(activity, configuration);

		preDefinedGoodsType = 1;

		EgamePay.init(activity);

		return false;
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onResume() {
		if (this.activity != null) {
			EgameAgent.onResume(this.activity);
		}
	}

	@Override
	public void onPause() {
		if (this.activity != null) {
			EgameAgent.onPause(this.activity);
		}
	}

	@Override
	public void doBilling(final int billing, final int mapping, String message) {
		JSONObject payment = null;
		try {
			// Get Configuration of the Payment
			payment = this.paymentConfig.getJSONObject(String.valueOf(billing));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// A missing entry is reported as a cancel rather than a failure, and no payment starts.
		if (payment == null) {
			Facade.Instance().trackEvent("IAP", "TELCOM_CANCEL", 0L);
			if (this.callback != null) {
				this.callback.onCancel(billing);
			}
			return;
		}

		try {
			final Map<String, String> params = new HashMap<String, String>();
			// An entry without feecode sends an empty alias instead of failing here.
			params.put("toolsAlias", payment.optString("feecode", ""));
			params.put("priority", "sms");

			PluginUtils.println("Payment Object : " + payment.toString());

			// The listener methods read the callback field when they fire, so they use whatever
			// callback is set at that moment.
			EgamePay.pay(activity, params, new EgamePayListener() {

				@Override
				public void paySuccess(Map<String, String> params) {
					Facade.Instance().trackEvent("IAP", "TELCOM_SUCCESS", 0L);

					if (callback != null) {
						callback.onSuccess(billing);
					}
				}

				@Override
				public void payFailed(Map<String, String> params, int error) {
					Facade.Instance().trackEvent("IAP", "TELCOM_FAILED", 0L);

					PluginUtils.println("TELCOM_FAILED : ["
							+ billing + "] : " + error);

					CommonUtil.Toast("FAILED : [" + billing + "] = " + error);

					if (callback != null) {
						callback.onFailure(billing, error);
					}

				}

				@Override
				public void payCancel(Map<String, String> params) {
					Facade.Instance().trackEvent("IAP", "TELCOM_CANCEL", 0L);

					if (callback != null) {
						callback.onCancel(billing);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean moreGame() {
		boolean result = false;
		final Activity activity = this.activity;
		if (activity != null) {
			// The SDK screen is posted to the UI thread, and true is returned at once without
			// waiting for it.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					EgamePay.moreGame(activity);
				}
			});
			result = true;
		} else {
			result = super.moreGame();
		}
		return result;
	}

	@Override
	public boolean onQuit() {

		// 弹出退出确认框，确认后退出游戏
		EgamePay.exit(this.activity, new EgameExitListener() {

			@Override
			public void exit() {
				// onDestroy is empty here, so confirming the exit only reports the kill to
				// UMengHelper and ends the activity and the process.
				onDestroy();

				UMengHelper.onKillProcess(activity);
				activity.finish();
				System.exit(0);
			}

			@Override
			public void cancel() {
				// 取消退出
			}
		});
		// Always true: the quit is handled here whether or not the player confirms.
		return true;
	}

}
