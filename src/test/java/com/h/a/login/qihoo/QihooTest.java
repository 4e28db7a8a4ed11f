/*
 * Tests QihooHelper's login against a local user server. Each test starts the game, starts
 * QihooUserServer at the qihoo_user_host property plus /mobileSDK, and stops it afterwards. Login
 * shows a progress dialog, and its closing marks the server's answer. The tests also cover login
 * with no network, an error answer, the exit dialog, and the bind-phone container activity.
 */
package com.h.a.login.qihoo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.h.a.z.u.Facade;
import com.h.a.z.u.Game;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.login.plugin.component.ResizeRelativeLayout;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.social.aey;
import com.qihoo.gamecenter.sdk.social.afo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stub.server.QihooUserServer;

@RunWith(RobolectricTestRunner.class)
public class QihooTest {

	/**
	 * userInfo and offline are read straight off the helper, and tests set userInfo to null first
	 * wherever they need to see whether a login fills it.
	 */
	private final QihooHelper helper = QihooHelper.getInstance();
	private Activity activity;
	private QihooUserServer server;

	@Before
	public void serverUp() throws Exception {
		activity = Game.start();
		server = new QihooUserServer("http://" + Facade.Instance().getProperty("qihoo_user_host", "") + "/mobileSDK");
	}

	@After
	public void serverDown() {
		server.stop();
	}

	/**
	 * Waits on the progress dialog that login leaves as the latest dialog; Game.until gives up
	 * after about 10 seconds (1000 polls of 10 ms) even if it still shows.
	 */
	private void loginUntilAnswered() throws InterruptedException {
		helper.login(activity);
		final Dialog progress = ShadowDialog.getLatestDialog();
		Game.until(() -> !progress.isShowing());
	}

	@Test
	public void loginFetchesTheUserInfoWithItsIdEachTime() throws Exception {
		loginUntilAnswered();
		// With userInfo cleared, a filled userInfo after the second login can only come from that
		// login's fetch, and it must carry the id aey.b() returns.
		helper.userInfo = null;
		loginUntilAnswered();
		assertFalse(helper.offline);
		assertEquals(aey.b(), helper.userInfo.getUserId());
	}

	@Test
	public void offlineAnswerKeepsTheUserWithoutARequest() {
		// With no active network, login is expected to mark the helper offline at once, keep a
		// user without an id and show no progress dialog.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		helper.login(activity);
		assertTrue(helper.offline);
		assertFalse(helper.userInfo.hasUserId());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void errorAnswerStopsQuietlyAndAnUnknownTokenGetsNoUser() throws Exception {
		helper.userInfo = null;
		// Feeding the listener an errno of -1 directly must end quietly, with no dialog.
		helper.loginListener.onFinished("{\"errno\":-1}");
		assertNull(ShadowDialog.getLatestDialog());
		helper.login(activity);
		// Clearing Matrix.tokens right after login starts leaves the token unmatched, so the
		// answer is expected to set no user.
		Matrix.tokens.clear();
		// The latest dialog here is the login's progress dialog, since the error answer above
		// showed none.
		Game.until(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertNull(helper.userInfo);
	}

	@Test
	public void exitDialogLetsThePlayerStay() {
		helper.login(activity);
		helper.showExitDialog();
		// Item 0 of the exit dialog is the stay choice, so the activity must not be finishing
		// afterwards.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void bindPhoneLayerNeedsAPlayerAndBackRefusesTheBinding() {
		aey.a = null;
		// With aey.a null, the container activity finishes at once and its first log line contains
		// 4001.
		ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class).setup().get();
		assertTrue(container.isFinishing());
		assertTrue(ShadowLog.getLogsForTag(ContainerActivity.TAG).get(0).msg.contains("4001"));

		aey.a = "7";
		container = Robolectric.buildActivity(ContainerActivity.class).setup().get();
		assertTrue(container.findViewById(android.R.id.content).getRootView().findViewById(-1 + com.qihoo.gamecenter.sdk.social.fw.b) instanceof ResizeRelativeLayout);
		// With aey.a set, a back press finishes the container, logs the string null as its second
		// line and stores the refuse-bind flag in the afo.PREFS preferences.
		container.onBackPressed();
		assertTrue(container.isFinishing());
		assertEquals("null", ShadowLog.getLogsForTag(ContainerActivity.TAG).get(1).msg);
		assertTrue(container.getSharedPreferences(afo.PREFS, Context.MODE_PRIVATE).getBoolean("gamecenter_sdk_plugin_key_refuse_bind", false));
	}
}
