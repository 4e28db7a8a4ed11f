/*
 * Plays Unity's side in one long run. It builds MainActivity, drives the bridge lifecycle, and
 * lets the splash run its course. It then calls each feature area in turn, answering dialogs and
 * starting local servers where replies are needed. It ends by printing every message the game
 * received, read from the log under UnityPlayer.TAG.
 */
package com.example.showunitysplash;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.h.a.login.qihoo.QihooHelper;
import com.h.a.z.u.Facade4Unity;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stub.server.IvyServer;
import stub.server.QihooUserServer;

/**
 * The start: Robolectric hosts the app, and this does Unity's part and no more. It launches
 * MainActivity, calls the bridge as a game script would and prints the messages the game gets.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Facade4Unity.OnCreate(activity);
		Facade4Unity.OnStart();
		Facade4Unity.OnResume();
		// Five seconds of main-looper time let the timed logo-to-splash change happen before the
		// splash is removed, as BridgeCoreTest checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		MainActivity.removeSplash();
		System.out.println("app id " + Facade4Unity.GetAppId() + ", language " + Facade4Unity.GetLangCode()
				+ ", country " + Facade4Unity.GetCountryCode() + ", x-data " + Facade4Unity.GetXData());
		Facade4Unity.Toast("Welcome", false);
		Facade4Unity.ShowAlertDialog("Start", "Ready to play?", "Play", null, null, true);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		// The positive button confirms the payment; with EgamePay's paying flag off, the game
		// hears a failure carrying EgamePay.ERROR_UNPAID, -100.
		Facade4Unity.DoBilling(1);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		Facade4Unity.ShowBanner(2);
		Facade4Unity.CloseBanner();
		Facade4Unity.ShowFreeCoin();
		// Picking item 1 of the free-coin wall earns coins, which reach the game only at the next
		// OnResume, as AdsTest checks.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		Facade4Unity.OnResume();

		Facade4Unity.SignIn();
		Facade4Unity.UnlockAchievement("first_win");
		Facade4Unity.LoadAchievements();

		// The server listens at the URL the configuration gives under ivy_cloud_url and must be up
		// before sign-in, since the cloud calls answer from it.
		IvyServer ivy = new IvyServer(Facade4Unity.GetProperty("ivy_cloud_url", ""));
		Facade4Unity.SignInIvyCloud("ann");
		// Replies come back off the main thread, so answer() gives them time to arrive and run.
		answer();
		Facade4Unity.SubmitIvyScore("stars", 50);
		Facade4Unity.RequestIvyLeaderBoardsData("stars", 10, 0);
		Facade4Unity.RequestIvyNotice();
		answer();
		ivy.stop();

		Facade4Unity.scheduleDelay("tick", 1000, id -> System.out.println("schedule " + id));
		// The looper advances 2.5 seconds so the tick schedule can print before clearAllSchedule
		// stops it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		Facade4Unity.clearAllSchedule();
		Facade4Unity.scheduleNotifDelay("daily", 60000, 86400000, "Come back", "Daily reward", "Your coins are waiting");

		// The user server's URL is built from the qihoo_user_host property plus /mobileSDK, the
		// same way QihooTest builds it.
		QihooUserServer qihoo = new QihooUserServer("http://" + Facade4Unity.GetProperty("qihoo_user_host", "") + "/mobileSDK");
		QihooHelper.getInstance().login(activity);
		answer();
		qihoo.stop();
		QihooHelper.getInstance().showExitDialog();
		// Item 0 of the exit dialog keeps the player in the game, as QihooTest checks.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);

		Facade4Unity.Share(true);
		// Robolectric records the share chooser instead of launching it; music reads as off unless
		// the audio shadow says music is active.
		System.out.println("shared: " + shadowOf(activity).getNextStartedActivity() + ", music on " + Facade4Unity.IsMusicOn());

		// Drains what is still queued before teardown, so those messages are logged before the
		// loop below reads them.
		shadowOf(Looper.getMainLooper()).idle();
		Facade4Unity.OnPause();
		Facade4Unity.OnStop();
		Facade4Unity.OnDestroy();
		System.out.println("ivy uid " + Facade4Unity.GetIvyUID());
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
			System.out.println("Unity got " + item.msg);
		}
	}

	/**
	 * Sleeps 10 ms and drains the main looper 100 times, about one second, so server replies can
	 * arrive and their posted work can run.
	 */
	private static void answer() throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
