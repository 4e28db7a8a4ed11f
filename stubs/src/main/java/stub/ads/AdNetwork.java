// Stand-in for an ad network's SDK: a plain banner with the word AD, and a plain interstitial
// with a close button.
package stub.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdNetwork {

	public static View showBanner(Activity activity, int gravity, boolean large) {
		TextView banner = new TextView(activity);
		banner.setText("AD");
		banner.setGravity(Gravity.CENTER);
		banner.setTextColor(Color.BLACK);
		banner.setBackgroundColor(Color.YELLOW);
		activity.addContentView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, large ? 150 : 75, gravity));
		return banner;
	}

	public static Dialog showInterstitial(Activity activity, final Runnable onClosed) {
		return new AlertDialog.Builder(activity).setMessage("AD").setCancelable(false).setPositiveButton("Close", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				onClosed.run();
			}
		}).show();
	}
}
