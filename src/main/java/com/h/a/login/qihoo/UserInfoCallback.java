package com.h.a.login.qihoo;

public abstract interface UserInfoCallback {
	public abstract void onUserInfo(QihooUserInfo userInfo);
}
