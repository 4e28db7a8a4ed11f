// Stand-in for the Telecom game SDK's billing service.
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public final class EgamePay {

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		throw new UnsupportedOperationException("issue B");
	}

	public static void moreGame(Activity activity) {
		throw new UnsupportedOperationException("issue B");
	}

	public static void exit(Activity activity, EgameExitListener listener) {
		throw new UnsupportedOperationException("issue B");
	}
}
