/*
 * Tests the Ivy cloud calls against a local IvyServer started at the ivy_cloud_url property, with
 * ann signed in before each test. Replies arrive on other threads, so each call goes through
 * Game.await, which returns the next message to the game. The server is stopped after each test,
 * and one test stops it early so the failure reaches the game.
 */
package com.h.a.z.u;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.IvyServer;

@RunWith(RobolectricTestRunner.class)
public class IvyCloudTest {

	private IvyServer server;

	@Before
	public void serverUp() throws Exception {
		Game.start();
		server = new IvyServer(Facade4Unity.GetProperty("ivy_cloud_url", ""));
		// Signing in ann first gives her uid u1, and bob, signed in later, gets u2.
		Game.await(() -> Facade4Unity.SignInIvyCloud("ann"));
	}

	@After
	public void serverDown() {
		server.stop();
	}

	@Test
	public void signInGivesAUidKeptAcrossARestartAndNamesComeBack() throws Exception {
		// A restart with a new activity still reports u1, so the uid is kept beyond the activity.
		Game.start();
		assertEquals("u1", Facade4Unity.GetIvyUID());
		assertEquals("OnSubmitIvyName(ok)", Game.await(() -> Facade4Unity.SubmitIvyName("Annie")));
		assertEquals("OnRequestIvyName(Annie)", Game.await(() -> Facade4Unity.RequestIvyName()));
	}

	@Test
	public void scoresOfTwoPlayersComeBackOrderedWithCountsAndTitles() throws Exception {
		// Ann scores 50 on stars, and bob 70 on stars and 9 on speed. The stars board comes back
		// highest first, bob:70|ann:50, with a count of 2.
		Game.await(() -> Facade4Unity.SubmitIvyScore("stars", 50));
		assertEquals("OnSignInIvyCloud(u2)", Game.await(() -> Facade4Unity.SignInIvyCloud("bob")));
		Game.await(() -> Facade4Unity.SubmitIvyScore("stars", 70, "fast"));
		Game.await(() -> Facade4Unity.SubmitIvyScore("speed", 9));
		assertEquals("OnRequestIvyLeaderBoardsData(bob:70|ann:50)", Game.await(() -> Facade4Unity.RequestIvyLeaderBoardsData("stars", 10, 0)));
		assertEquals("OnRequestIvyLeaderBoardsCount(2)", Game.await(() -> Facade4Unity.RequestIvyLeaderBoardsCount("stars")));
		assertEquals("OnRequestIvyLeaderBoardsTitle(Most stars)", Game.await(() -> Facade4Unity.RequestIvyLeaderBoardsTitle("stars", "en")));
		// The all-boards call with 2 and 1 is expected to give one entry per board, with the board
		// name in front.
		assertEquals("OnRequestIvyAllLeaderBoardsData(stars:ann:50|speed:bob:9)", Game.await(() -> Facade4Unity.RequestIvyAllLeaderBoardsData(2, 1)));
		assertEquals("OnRequestIvyAllLeaderBoardsTitles(Fastest runs|Most stars)", Game.await(() -> Facade4Unity.RequestIvyAllLeaderBoardsTitles("en")));
		Facade4Unity.ShowIvyLeaderBoards("stars");
		// The board dialog appears only after the server answers, so the test waits for any dialog
		// before reading its first item.
		Game.until(() -> ShadowDialog.getLatestDialog() != null);
		assertEquals("bob:70", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0));
	}

	@Test
	public void mailIsNewUntilVerified() throws Exception {
		// Mail 0 counts as new until VerifyIvyMail(0) succeeds, after which the new-mail count
		// drops from 1 to 0.
		assertEquals("OnRequestIvyMail(0:Welcome! Here are 100 coins.)", Game.await(() -> Facade4Unity.RequestIvyMail(10, 0)));
		assertEquals("OnRequestIvyHasNewMail(1)", Game.await(() -> Facade4Unity.RequestIvyHasNewMail()));
		assertEquals("OnVerifyIvyMail(ok)", Game.await(() -> Facade4Unity.VerifyIvyMail(0)));
		assertEquals("OnRequestIvyHasNewMail(0)", Game.await(() -> Facade4Unity.RequestIvyHasNewMail()));
	}

	@Test
	public void noticeSalesExtrasFeedbackCodesAndTime() throws Exception {
		assertEquals("OnRequestIvyNotice(Double coins this weekend!)", Game.await(() -> Facade4Unity.RequestIvyNotice()));
		// Sales clicks go to the callback set here, whose own method name, OnIvySalesClick, heads
		// the message.
		Facade4Unity.SetOnIvySalesClick(new UnityCallback("OnIvySalesClick"));
		assertEquals("OnRequestIvySales(Gold pack -50%|Gem pack -30%)", Game.await(() -> Facade4Unity.RequestIvySales(0, false)));
		// Clicking item 1 of the sales dialog sends that line, Gem pack -30%.
		assertEquals("OnIvySalesClick(Gem pack -30%)", Game.await(() -> shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1)));
		assertEquals("OnRequestIvyExtra(Halloween event)", Game.await(() -> Facade4Unity.RequestIvyExtra(1)));
		// With zh the extra comes back in Chinese, under the OnRequestIvyExtraByKey method.
		assertEquals("OnRequestIvyExtraByKey(万圣节活动)", Game.await(() -> Facade4Unity.RequestIvyExtra(1, "zh")));
		assertEquals("OnFeedbackIvyCloud(ok)", Game.await(() -> Facade4Unity.FeedbackIvyCloud(1, "great game", "v1")));
		// The server keeps each feedback as uid, PHONE, text and version.
		assertEquals("[u1|PHONE|great game|v1]", server.feedback.toString());
		assertEquals("OnVerifyIvyCode(ok)", Game.await(() -> Facade4Unity.VerifyIvyCode("GIFT2026")));
		assertEquals("OnVerifyIvyCode(invalid)", Game.await(() -> Facade4Unity.VerifyIvyCode("NOPE")));
		// The server time is expected as a 13-digit millisecond count.
		assertTrue(Game.await(() -> Facade4Unity.RequestIvyMSecTime()).matches("OnRequestIvyMSecTime\\(\\d{13}\\)"));
	}

	@Test
	public void unknownLanguagesFallBackOrAreRefused() {
		// An unknown language name falls back to EN when parsed, while the unknown numeric code 99
		// indexes past an array and throws.
		assertEquals(IMyCloud.LANG_CODE.EN, IMyCloud.LANG_CODE.parse("xx"));
		try {
			Facade4Unity.RequestIvySales(0, 99, false);
			throw new AssertionError("an unknown language code was taken");
		} catch (ArrayIndexOutOfBoundsException expected) {
		}
	}

	@Test
	public void withTheServerDownTheCallbackHearsTheFailure() throws Exception {
		// With the server stopped the request fails, and the callback is expected to get null as
		// its value.
		server.stop();
		assertEquals("OnRequestIvyNotice(null)", Game.await(() -> Facade4Unity.RequestIvyNotice()));
	}
}
