// Stand-in for the Telecom game SDK's billing service. It charges nothing: a payment the player
// confirms answers failed, and one the player backs out of answers cancelled, unless a test's own
// call switched it to pay.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.Map;

public final class EgamePay {

	public static final int ERROR_UNPAID = -100;
	private static boolean paying;

	/** For tests only: whether a confirmed payment succeeds. */
	public static void setPaying(boolean paying) {
		EgamePay.paying = paying;
	}

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, final Map<String, String> params, final EgamePayListener listener) {
		ask(activity, "Pay for " + params.get("toolsAlias") + "?", "Pay", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_NEGATIVE) {
					listener.payCancel(params);
				} else if (paying) {
					listener.paySuccess(params);
				} else {
					listener.payFailed(params, ERROR_UNPAID);
				}
			}
		});
	}

	public static void moreGame(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("More games").setMessage("No other games yet.").show();
	}

	public static void exit(Activity activity, final EgameExitListener listener) {
		ask(activity, "Quit the game?", "Quit", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					listener.exit();
				} else {
					listener.cancel();
				}
			}
		});
	}

	private static void ask(final Activity activity, final String question, final String yes, final DialogInterface.OnClickListener answer) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(activity).setMessage(question).setCancelable(false).setPositiveButton(yes, answer).setNegativeButton("Cancel", answer).show();
			}
		});
	}
}
