/*
 * Receives the looked-up user, or null when the lookup was cancelled or its response could not be
 * parsed.
 */
package com.h.a.login.qihoo;

public interface UserInfoCallback {
	void onUserInfo(QihooUserInfo userInfo);
}
