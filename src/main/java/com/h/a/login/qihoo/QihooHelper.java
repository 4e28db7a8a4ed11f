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
	protected boolean landscape;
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

	private boolean getBooleanProperty(String key, boolean defValue) {
		boolean result = defValue;
		int temp = Facade.Instance().getProperty(key, -1);
		if (temp != -1) {
			result = temp > 0 ? true : false;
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
		public void onFinished(String paramString) {
			if (isErrorResponse(paramString)) {
				return;
			}
			PluginUtils.println(paramString);
			offline = false;
			userInfo = null;
			QihooUserInfo info = parseUser(paramString);
			accessToken = parseAccessToken(paramString);
			if (!TextUtils.isEmpty(accessToken)) {
				requestUserInfo(info);
			} else {
				PluginUtils.println("get access_token failed!");
			}
		}
	};

	private com.qihoo.gamecenter.sdk.common.a exitListener = new com.qihoo.gamecenter.sdk.common.a() {

		@Override
		public void onFinished(String paramString) {
			try {

				JSONObject localJSONObject = new JSONObject(paramString);
				int index = localJSONObject.optInt("which", -1);
				localJSONObject.optString("label");

				switch (index) {
				case 0:
					break;
				default:
					activity.finish();
					Process.killProcess(Process.myPid());
					System.exit(0);
					break;
				}

			} catch (Exception localException) {
				localException.printStackTrace();
			}
		}
	};

	boolean offline = false;

	private com.qihoo.gamecenter.sdk.common.a offlineLoginListener = new com.qihoo.gamecenter.sdk.common.a() {

		@Override
		public void onFinished(String paramString) {
			if (isErrorResponse(paramString)) {
				return;
			}

			try {
				JSONObject localJSONObject = new JSONObject(paramString);
				localJSONObject = localJSONObject.getJSONObject("data");
				String openLoginMode = localJSONObject.optString("mode", "");
				if (!TextUtils.isEmpty(openLoginMode)
						&& openLoginMode.equals("offline")) {
					PluginUtils.println("login success in offline mode");

					offline = true;
					userInfo = parseUser(paramString);
					PluginUtils.println(paramString);

				} else {
					loginListener.onFinished(paramString);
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

	private boolean isErrorResponse(String paramString) {
		try {
			if (-1 == new JSONObject(paramString).optInt("errno", -1)) {
				return true;
			}
		} catch (Exception localException) {
			// not JSON: not treated as an error response
		}
		return false;
	}

	final QihooUserInfo parseUser(String paramString) {
		QihooUserInfo info = null;
		try {
			JSONObject localJSONObject = new JSONObject(paramString)
					.getJSONObject("data");
			localJSONObject = localJSONObject.getJSONObject("user_login_res");
			localJSONObject = localJSONObject.getJSONObject("data");
			localJSONObject = localJSONObject.getJSONObject("accessinfo");
			localJSONObject = localJSONObject.getJSONObject("user_me");

			info = QihooUserInfo.fromJsonObject(localJSONObject);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return info;
	}

	final String parseAccessToken(String paramString) {
		String accessToken = null;
		try {
			accessToken = new JSONObject(paramString).getJSONObject("data")
					.getString("access_token");
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return accessToken;
	}

	private void requestUserInfo(QihooUserInfo info) {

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
