/*
 * Tests the bridge's basics after Game.start. It checks the splash sequence on MainActivity, that
 * OnCreate makes the activity current, and that the lifecycle calls run. It also checks config and
 * device queries with their defaults, and that toasts and alert dialogs work. Dialog answers reach
 * the game as messages read by Game.lastMessage.
 */
package com.h.a.z.u;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.showunitysplash.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BridgeCoreTest {

	/**
	 * The splash is expected as the decor view's topmost child; any other top view means no splash
	 * is showing.
	 */
	private static ImageView splash(MainActivity activity) {
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		View top = decor.getChildAt(decor.getChildCount() - 1);
		return top instanceof ImageView ? (ImageView) top : null;
	}

	@Test
	public void splashShowsLogoThenSplashUntilRemovedOnce() {
		MainActivity activity = Game.start();
		ImageView image = splash(activity);
		Drawable logo = image.getDrawable();
		assertNotNull(logo);
		// After five seconds the same ImageView holds a different drawable, as the logo gives way
		// to the splash.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNotSame(logo, image.getDrawable());
		MainActivity.removeSplash();
		assertNull(splash(activity));
		// A second removeSplash, with nothing left to remove, must not throw and leaves no splash.
		MainActivity.removeSplash();
		assertNull(splash(activity));
	}

	@Test
	public void onCreateSetsUpTheBridgeAndLifecycleRuns() {
		MainActivity activity = Game.start();
		// OnCreate, run inside Game.start, makes this activity the bridge's current one.
		assertSame(activity, Facade.getCurActivity());
		Facade4Unity.OnStart();
		Facade4Unity.OnResume();
		Facade4Unity.OnPause();
		Facade4Unity.OnStop();
		Facade4Unity.OnDestroy();
	}

	@Test
	public void configAndDeviceQueriesAnswerWithDefaultsForMissingKeys() {
		MainActivity activity = Game.start();
		// The identifier is read from the secure ANDROID_ID setting, set here to a known value.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
		assertEquals("a1b2", Facade4Unity.GetUniqueIdentifier());
		assertEquals(10086, Facade4Unity.GetAppId());
		assertTrue(Facade4Unity.GetConfData().contains("\"appid\""));
		assertEquals(10086, Facade4Unity.GetProperty("appid", 0));
		// GetProperty returns the configured value, or the given default (7 or none) when the key
		// is absent, for both the int and the string overload.
		assertEquals(7, Facade4Unity.GetProperty("no_such_key", 7));
		assertEquals("none", Facade4Unity.GetProperty("no_such_key", "none"));
		assertEquals("egame", Facade4Unity.GetXData("channel"));
		assertTrue(Facade4Unity.GetXData().contains("egame"));
		assertEquals("US", Facade4Unity.GetCountryCode());
		assertEquals("en", Facade4Unity.GetLangCode());
	}

	@Test
	public void toastAndAlertDialogReachTheGame() {
		Game.start();
		Facade4Unity.Toast("hello", true);
		assertEquals("hello", ShadowToast.getTextOfLatestToast());

		// An empty negative label must leave that button hidden, and the neutral label, Later, is
		// what the game receives.
		Facade4Unity.ShowAlertDialog("Quit?", "Leave the game?", "Yes", "", "Later", false);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// Draining the looper lets the click's result reach the Unity log before it is read.
		Game.idle();
		assertEquals("OnShowAlertDialog(Later)", Game.lastMessage());
	}
}
