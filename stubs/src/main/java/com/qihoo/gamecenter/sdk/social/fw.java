// Stand-in for the 360 game SDK's view ids.
package com.qihoo.gamecenter.sdk.social;

public final class fw {
	public static final int b = 0x3600;
}
