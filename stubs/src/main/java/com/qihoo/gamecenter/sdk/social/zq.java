// Stand-in for the 360 game SDK's host that hands a layer's answer back to the SDK's caller.
package com.qihoo.gamecenter.sdk.social;

public interface zq extends zo {
	void execCallback(String result);
}
