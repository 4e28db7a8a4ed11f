// Stand-in for an offer-wall SDK: a plain list of offers; taking one earns its coins, which wait
// until the app collects them.
package stub.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public final class OfferWall {

	private static final String[] OFFERS = { "Install a game: 50 coins", "Watch a video: 20 coins" };
	private static final int[] COINS = { 50, 20 };
	private static int earned;

	public static boolean hasOffers() {
		return OFFERS.length > 0;
	}

	public static void show(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("Free coins").setItems(OFFERS, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				earned += COINS[which];
			}
		}).show();
	}

	public static int collect() {
		int coins = earned;
		earned = 0;
		return coins;
	}
}
