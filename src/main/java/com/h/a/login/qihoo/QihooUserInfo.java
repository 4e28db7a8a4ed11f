/*
 * Holds a user's profile fields, built from either of two JSON shapes: a full response string with
 * status and data, or a user object already pulled out. Both factories return null instead of
 * throwing when parsing fails.
 */
package com.h.a.login.qihoo;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class QihooUserInfo {

	private String userId;
	private String userName;
	private String nickname;
	private String avatar;
	private String sex;
	private String area;

	public static QihooUserInfo fromJsonString(String jsonString) {
		QihooUserInfo info = null;
		if (!TextUtils.isEmpty(jsonString)) {
			try {
				JSONObject json = new JSONObject(jsonString);
				// Both status and data are required, so a response missing either throws and
				// yields null before the status is checked.
				String status = json.getString("status");
				JSONObject data = json.getJSONObject("data");

				// Only status ok builds a user. Here id, name and avatar are required, while sex,
				// area and nick are optional.
				if (status != null && status.equals("ok")) {
					String userId = data.getString("id");
					String userName = data.getString("name");
					String avatarUrlString = data.getString("avatar");
					info = new QihooUserInfo();
					info.setUserId(userId);
					info.setUserName(userName);
					info.setAvatar(avatarUrlString);
					if (data.has("sex")) {
						info.setSex(data.getString("sex"));
					}

					if (data.has("area")) {
						info.setArea(data.getString("area"));
					}

					if (data.has("nick")) {
						info.setNickname(data.getString("nick"));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return info;
	}

	public static QihooUserInfo fromJsonObject(JSONObject jsonObject) {
		QihooUserInfo info = null;
		if (jsonObject != null) {
			try {
				// Name and avatar are read before the object is created, so if either is missing,
				// info stays null.
				String userName = jsonObject.getString("name");
				String avatarUrlString = jsonObject.getString("avatar");
				info = new QihooUserInfo();
				// The id is optional here; UserInfoDialogCallback fills it in later from the
				// server lookup.
				if (jsonObject.has("id")) {
					info.setUserId(jsonObject.getString("id"));
				}
				info.setUserName(userName);
				info.setAvatar(avatarUrlString);
				if (jsonObject.has("sex")) {
					info.setSex(jsonObject.getString("sex"));
				}

				if (jsonObject.has("area")) {
					info.setArea(jsonObject.getString("area"));
				}
				if (jsonObject.has("nick")) {
					info.setNickname(jsonObject.getString("nick"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return info;

	}

	/**
	 * Empty and null ids both count as absent.
	 */
	public boolean hasUserId() {
		return !TextUtils.isEmpty(userId);
	}

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
}
