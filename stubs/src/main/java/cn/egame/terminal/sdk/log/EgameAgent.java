// Stand-in for the Telecom game SDK's statistics agent: logs the sessions it is told of.
package cn.egame.terminal.sdk.log;

import android.content.Context;
import android.util.Log;

public final class EgameAgent {

	public static final String TAG = "EgameAgent";

	public static void onResume(Context context) {
		Log.d(TAG, "onResume");
	}

	public static void onPause(Context context) {
		Log.d(TAG, "onPause");
	}
}
