/*
 * Fetches user info for a token and app key through at most one SdkHttpTask at a time, with the
 * request URL built on a configurable host.
 */
package com.h.a.login.qihoo;

import android.content.Context;

import com.h.a.z.u.Facade;

public class QihooUserInfoTask {

	SdkHttpTask httpTask;

	public static QihooUserInfoTask create() {
		return new QihooUserInfoTask();
	}

	public void fetchUserInfo(Context context, String accessToken,
			String clientId, final UserInfoCallback callback) {
		final String userInfoApi = "http://" + Facade.Instance().getProperty("qihoo_user_host", "sdbxapp.msdk.mobilem.360.cn") + "/mobileSDK/api.php?type=get_userinfo_by_token&debug=1&token="
				+ accessToken + "&appkey=" + clientId;

		// Starting a new fetch cancels any running one, so only the latest request reports back.
		if (this.httpTask != null) {
			this.httpTask.cancel(true);
		}

		this.httpTask = new SdkHttpTask(context);
		this.httpTask.fetch(new UserInfoTaskCallback(this, callback),
				userInfoApi);
	}

	/**
	 * Returns false when no request is running or when it could not be cancelled.
	 */
	public boolean cancelFetch() {

		boolean result = false;
		if (this.httpTask != null) {
			result = this.httpTask.cancel(true);
		}

		return result;
	}
}
