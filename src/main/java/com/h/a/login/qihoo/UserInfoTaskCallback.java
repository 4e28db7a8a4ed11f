/*
 * Turns an HTTP outcome into a user for UserInfoCallback, passing null on cancel. It clears the
 * task's httpTask so that a later cancelFetch finds nothing running.
 */
package com.h.a.login.qihoo;

final class UserInfoTaskCallback implements HttpResultCallback {
	final UserInfoCallback callback;
	final QihooUserInfoTask task;

	UserInfoTaskCallback(QihooUserInfoTask task, UserInfoCallback callback) {
		this.task = task;
		this.callback = callback;
	}

	@Override
	public void onCancelled() {
		this.callback.onUserInfo(null);
		this.task.httpTask = null;
	}

	@Override
	public void onResult(String result) {
		QihooUserInfo sdkUserInfo = QihooUserInfo.fromJsonString(result);
		this.callback.onUserInfo(sdkUserInfo);
		this.task.httpTask = null;
	}
}
