// Stand-in for the 360 game SDK's result listener: hears one call's JSON answer.
package com.qihoo.gamecenter.sdk.common;

public interface a {
	void onFinished(String response);
}
