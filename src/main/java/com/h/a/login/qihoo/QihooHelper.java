/*
 * Drives the game-center login through one shared instance. login stores the activity, builds an
 * intent from Facade properties and passes it to Matrix.a with one of two response listeners. An
 * online response gives a partial user and an access token, and requestUserInfo then fetches the
 * user id over HTTP behind a progress dialog; UserInfoDialogCallback later stores the merged user
 * in userInfo. With offline support on, an offline-mode response sets offline and userInfo
 * directly. login must run before showExitDialog or requestUserInfo, because both use the stored
 * activity.
 */
package com.h.a.login.qihoo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import com.h.a.z.u.Facade;
import com.h.a.sdk.plugin.util.CommonUtil;
import com.h.a.sdk.plugin.util.PluginUtils;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import org.json.JSONObject;

/**
 * 360 Game Center Helper
 *
 */
public final class QihooHelper {

	private static final QihooHelper instance = new QihooHelper();
	protected String accessToken = null;
	/**
	 * Orientation captured at login and reused by the exit dialog intent.
	 */
	protected boolean landscape;
	/**
	 * Cleared at the start of each online login and set only once the server lookup returns a user
	 * id, or set directly on an offline login.
	 */
	protected QihooUserInfo userInfo;
	Activity activity;

	private QihooHelper() {
	}

	private Intent buildIntent(boolean landscape) {
		Intent mIntent = new Intent(activity, ContainerActivity.class);
		mIntent.putExtra("screen_orientation", landscape);// 横竖屏
		mIntent.putExtra("function_code", 257);// 功能码
		// 显示关闭按钮开关
		mIntent.putExtra("login_show_close_icon", getBooleanProperty(
				"isShowClose", false));
		// 是否启用离线登录
		mIntent.putExtra("support_offline", getBooleanProperty(
				"isSupportOffline", false));
		// 是否显示切换用户按钮
		mIntent.putExtra("show_autologin_switch", getBooleanProperty(
				"isShowSwitchButton", true));
		// 隐藏欢迎界面
		mIntent.putExtra("hide_wellcom", getBooleanProperty("isHideWellcome",
				false));
		// 自动登录不显示界面
		mIntent.putExtra("autologin_noui", getBooleanProperty(
				"isAutoLoginHideUI", false));
		// 是否要在自动登录失败时，弹出界面
		mIntent.putExtra("show_dlg_on_failed_autologin", getBooleanProperty(
				"isShowDlgOnFailedAutoLogin", false));
		// 开启调试
		mIntent.putExtra("social_share_debug", getBooleanProperty(
				"isDebugSocialShare", false));

		return mIntent;
	}

	/**
	 * Reads an int property in which -1 means unset; any other value maps to true only when
	 * positive. Example: unset gives defValue, 1 gives true, 0 gives false.
	 */
	private boolean getBooleanProperty(String key, boolean defValue) {
		boolean result = defValue;
		int value = Facade.Instance().getProperty(key, -1);
		if (value != -1) {
			result = value > 0;
		}
		return result;
	}

	/**
	 * 单例模式获得实例对象
	 */
	public static QihooHelper getInstance() {
		return instance;
	}

	com.qihoo.gamecenter.sdk.common.a loginListener = new com.qihoo.gamecenter.sdk.common.a() {

		@Override
		public void onFinished(String response) {
			// Responses whose errno is missing or -1 are dropped before any state changes.
			if (isErrorResponse(response)) {
				return;
			}
			PluginUtils.println(response);
			offline = false;
			userInfo = null;
			QihooUserInfo info = parseUser(response);
			accessToken = parseAccessToken(response);
			// The user lookup needs the token, so without one the partial user from parseUser is
			// discarded.
			if (!TextUtils.isEmpty(accessToken)) {
				requestUserInfo(info);
			} else {
				PluginUtils.println("get access_token failed!");
			}
		}
	};

	private com.qihoo.gamecenter.sdk.common.a exitListener = new com.qihoo.gamecenter.sdk.common.a() {

		@Override
		public void onFinished(String response) {
			try {

				// A missing which field reads as -1, so only an explicit 0 keeps the game running;
				// any other value ends the activity and the process.
				int index = new JSONObject(response).optInt("which", -1);

				switch (index) {
				case 0:
					break;
				default:
					activity.finish();
					Process.killProcess(Process.myPid());
					System.exit(0);
					break;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * True only after an offline-mode login; each online response that passes the error check
	 * resets it.
	 */
	boolean offline = false;

	private com.qihoo.gamecenter.sdk.common.a offlineLoginListener = new com.qihoo.gamecenter.sdk.common.a() {

		@Override
		public void onFinished(String response) {
			if (isErrorResponse(response)) {
				return;
			}

			try {
				String openLoginMode = new JSONObject(response)
						.getJSONObject("data").optString("mode", "");
				// Any other mode, including a missing one, goes down the online login path.
				if (!TextUtils.isEmpty(openLoginMode)
						&& openLoginMode.equals("offline")) {
					PluginUtils.println("login success in offline mode");

					offline = true;
					userInfo = parseUser(response);
					PluginUtils.println(response);

				} else {
					loginListener.onFinished(response);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	public void login(Activity activity) {

		this.activity = activity;

		this.landscape = CommonUtil.isLandscape(this.activity);
		Intent mIntent = buildIntent(this.landscape);

		com.qihoo.gamecenter.sdk.common.a callback = this.loginListener;
		// Uses the same property that set support_offline in the intent, so the listener matches
		// the login mode offered.
		if (getBooleanProperty("isSupportOffline", false)) {
			callback = this.offlineLoginListener;
		}

		Matrix.a(this.activity, mIntent, callback);
	}

	public void showExitDialog() {
		if (this.activity != null) {
			Bundle mBundle = new Bundle();
			mBundle.putBoolean("screen_orientation", this.landscape);// 横竖屏
			mBundle.putInt("function_code", 2050);
			mBundle.putString("ui_background_pictrue", "");
			Intent mIntent = new Intent(activity, ContainerActivity.class);
			mIntent.putExtras(mBundle);

			Matrix.b(this.activity, mIntent, this.exitListener);
		}
	}

	/**
	 * Only a JSON object with errno absent or equal to -1 counts as an error; text that fails to
	 * parse passes through.
	 */
	private boolean isErrorResponse(String response) {
		try {
			if (-1 == new JSONObject(response).optInt("errno", -1)) {
				return true;
			}
		} catch (Exception e) {
			// not JSON: not treated as an error response
		}
		return false;
	}

	/**
	 * Walks data, user_login_res, data, accessinfo, user_me; a missing level at any point is
	 * caught and yields null.
	 */
	final QihooUserInfo parseUser(String response) {
		QihooUserInfo info = null;
		try {
			JSONObject json = new JSONObject(response)
					.getJSONObject("data");
			json = json.getJSONObject("user_login_res");
			json = json.getJSONObject("data");
			json = json.getJSONObject("accessinfo");
			json = json.getJSONObject("user_me");

			info = QihooUserInfo.fromJsonObject(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

	final String parseAccessToken(String response) {
		String accessToken = null;
		try {
			accessToken = new JSONObject(response).getJSONObject("data")
					.getString("access_token");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return accessToken;
	}

	private void requestUserInfo(QihooUserInfo info) {

		// CancelTaskListener links the dialog to the task so that cancelling the dialog stops the
		// request, and the callback receives the dialog and the partial user to finish the login.
		QihooUserInfoTask task = QihooUserInfoTask.create();
		DialogInterface.OnCancelListener cancelListener = new CancelTaskListener(
				this, task);
		ProgressDialog dialog = ProgressUtil.showProgressDialog(this.activity,
				"获取360用户信息", "正在请求应用服务器,请稍候……", cancelListener);

		String app_key = Matrix.a(this.activity);
		UserInfoCallback callback = new UserInfoDialogCallback(
				this, dialog, info);
		task.fetchUserInfo(this.activity, this.accessToken, app_key, callback);
	}
}
