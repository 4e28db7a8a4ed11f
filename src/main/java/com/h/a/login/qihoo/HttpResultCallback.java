package com.h.a.login.qihoo;

public abstract interface HttpResultCallback {
	public abstract void onCancelled();

	public abstract void onResult(String result);
}
