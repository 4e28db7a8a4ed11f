/*
 * Tests the ad calls made through Facade4Unity, with the game hearing each result as a message
 * read by Game.lastMessage. A banner shows as a TextView reading AD, added last to the content
 * view and placed by a position code. The interstitial is a dialog the test closes. Further tests
 * cover ads disabled across a restart, an out-of-range position code and the free-coin wall.
 */
package com.h.a.z.u;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * Returns the last child of the content view only if its text is AD, so null means no banner
	 * on top.
	 */
	private static TextView banner(Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		TextView last = (TextView) content.getChildAt(content.getChildCount() - 1);
		return "AD".contentEquals(last.getText()) ? last : null;
	}

	@Test
	public void bannerAndInterstitialShowCloseAndReport() {
		Activity activity = Game.start();
		Facade4Unity.ShowBanner(2);
		assertEquals("OnShowBanner(shown)", Game.lastMessage());
		// Position code 2 is expected to be bottom-center, while ShowAd with position 0 below
		// gives top-center.
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner(activity).getLayoutParams()).gravity);
		Facade4Unity.CloseBanner();
		assertNull(banner(activity));

		Facade4Unity.ShowInterstitial(1);
		// Pressing the interstitial dialog's positive button closes it, and the game hears closed.
		BillingTest.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("OnShowInterstitial(closed)", Game.lastMessage());

		Facade4Unity.ShowAd(0, 0);
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner(activity).getLayoutParams()).gravity);
		Facade4Unity.HideAd(0);
		assertNull(banner(activity));
		// Ad type 1 shows as a dialog, and HideAd(1) must dismiss it.
		Facade4Unity.ShowAd(1, 2);
		Facade4Unity.HideAd(1);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void disabledAdsStayOffAcrossARestart() {
		Game.start();
		// The second Game.start builds a new MainActivity yet ads stay off, so the setting is kept
		// beyond the activity.
		Facade4Unity.SetAdEnabled(false);
		Activity activity = Game.start();
		assertFalse(Facade4Unity.GetAdEnabled());
		Facade4Unity.ShowBanner(0);
		assertEquals("OnShowBanner(failed)", Game.lastMessage());
		assertNull(banner(activity));
	}

	/**
	 * Position codes index an array, so 7 falls past its end and the call throws instead of
	 * falling back.
	 */
	@Test(expected = ArrayIndexOutOfBoundsException.class)
	public void unknownPositionCodeIsRefused() {
		Game.start();
		Facade4Unity.ShowBanner(7);
	}

	@Test
	public void freeCoinsEarnedOnTheWallReachTheGameOnceOnResume() {
		Game.start();
		assertTrue(Facade4Unity.HasFreeCoin());
		Facade4Unity.ShowFreeCoin();
		AlertDialog wall = (AlertDialog) ShadowDialog.getLatestDialog();
		// Item 0 earns 50 coins; they reach the game at the next OnResume, and a second pause and
		// resume must not send them again, leaving one Unity message in all.
		shadowOf(wall).clickOnItem(0);
		Facade4Unity.OnResume();
		assertEquals("OnFreeCoin(50)", Game.lastMessage());
		Facade4Unity.OnPause();
		Facade4Unity.OnResume();
		assertEquals("OnFreeCoin(50)", Game.lastMessage());
		assertEquals(1, ShadowLog.getLogsForTag(UnityPlayer.TAG).size());
	}
}
