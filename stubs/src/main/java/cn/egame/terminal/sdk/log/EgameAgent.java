// Stand-in for the Telecom game SDK's statistics agent.
package cn.egame.terminal.sdk.log;

import android.content.Context;

public final class EgameAgent {

	public static void onResume(Context context) {
		throw new UnsupportedOperationException("issue B");
	}

	public static void onPause(Context context) {
		throw new UnsupportedOperationException("issue B");
	}
}
