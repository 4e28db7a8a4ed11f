/*
 * Finishes the login when the server lookup ends. It closes the progress dialog and, if the server
 * returned a user id, copies that id into the partial login user and publishes the user on the
 * helper.
 */
package com.h.a.login.qihoo;

import android.app.ProgressDialog;

import com.h.a.sdk.plugin.util.PluginUtils;

final class UserInfoDialogCallback implements UserInfoCallback {
	final QihooHelper owner;
	final ProgressDialog progressDialog;
	final QihooUserInfo userInfo;

	UserInfoDialogCallback(QihooHelper owner, ProgressDialog progressDialog,
			QihooUserInfo userInfo) {
		this.owner = owner;
		this.progressDialog = progressDialog;
		this.userInfo = userInfo;
	}

	@Override
	public void onUserInfo(QihooUserInfo sdkUserInfo) {
		this.progressDialog.dismiss();
		if ((sdkUserInfo != null) && (sdkUserInfo.hasUserId())) {
			this.userInfo.setUserId(sdkUserInfo.getUserId());

			this.owner.userInfo = this.userInfo;
		} else {
			PluginUtils.println("从应用服务器获取用户信息失败");
		}
	}
}
