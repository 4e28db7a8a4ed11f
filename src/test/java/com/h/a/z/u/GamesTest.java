/*
 * Tests the games-service calls, with SignIn done before each test. Achievements, leader boards
 * and cloud saves are checked through messages to the game or the list in the latest dialog. Calls
 * made after SignOut must be refused with a refused message, and each tracking call must log
 * exactly one line under PluginUtils.TAG.
 */
package com.h.a.z.u;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.widget.ListAdapter;

import com.h.a.sdk.plugin.util.PluginUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

	@Before
	public void signedIn() {
		Game.start();
		Facade4Unity.SignIn();
	}

	/**
	 * Lists shown by the achievement and leader board calls are read from the latest AlertDialog's
	 * adapter.
	 */
	private static ListAdapter shownList() {
		return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
	}

	@Test
	public void achievementsAreKeptLoadedAndShown() {
		assertTrue(Facade4Unity.HasAuthorised());
		Facade4Unity.UnlockAchievement("a1");
		// Increments add up: 3 then 2 gives a2=5 in the loaded list.
		Facade4Unity.IncrementAchievement("a2", 3);
		Facade4Unity.IncrementAchievement("a2", 2);
		Facade4Unity.RevealAchievement("a3");
		Facade4Unity.LoadAchievements();
		// Unlocked and revealed entries report their state, and incremented ones their count.
		assertEquals("OnLoadAchievements(a1=unlocked|a2=5|a3=revealed)", Game.lastMessage());
		Facade4Unity.ShowAchievements();
		assertEquals("a2=5", shownList().getItem(1));
	}

	@Test
	public void leaderBoardsKeepTheBestScoreAndShowIt() {
		Facade4Unity.SubmitScore("b1", 30);
		// A lower later score must not replace 30, since each board keeps its best.
		Facade4Unity.SubmitScore("b1", 10);
		Facade4Unity.SubmitScore("b2", 5);
		Facade4Unity.ShowLeaderBoards("b1");
		// ShowLeaderBoards for b1 lists only that board, while ShowAllLeaderBoards lists both b1
		// and b2.
		assertEquals(1, shownList().getCount());
		assertEquals("b1=30", shownList().getItem(0));
		Facade4Unity.ShowAllLeaderBoards();
		assertEquals(2, shownList().getCount());
	}

	@Test
	public void savedGamesComeBackAndAnEmptySlotSaysSo() {
		Facade4Unity.SaveToCloud(1, "level=3");
		Facade4Unity.LoadFromCloud(1);
		assertEquals("OnLoadFromCloud(1|level=3)", Game.lastMessage());
		// Slot 2 was never saved, so the game hears empty rather than an error.
		Facade4Unity.LoadFromCloud(2);
		assertEquals("OnLoadFromCloud(2|empty)", Game.lastMessage());
	}

	@Test
	public void signedOutCallsAreRefusedAndTheGameIsTold() {
		Facade4Unity.SignOut();
		assertFalse(Facade4Unity.HasAuthorised());
		Facade4Unity.UnlockAchievement("a9");
		assertEquals("OnUnlockAchievement(refused)", Game.lastMessage());
		// The save is refused while signed out, so loading slot 3 answers refused instead of
		// returning the lost data.
		Facade4Unity.SaveToCloud(3, "lost");
		Facade4Unity.LoadFromCloud(3);
		assertEquals("OnLoadFromCloud(3|refused)", Game.lastMessage());
		Facade4Unity.ShowAllLeaderBoards();
		assertEquals("OnShowAllLeaderBoards(refused)", Game.lastMessage());
	}

	@Test
	public void eachTrackingHitIsOneLogLineWithItsFields() {
		Facade4Unity.TrackEvent("ui", "tap", 1L);
		Facade4Unity.TrackEvent("ui", "tap", "play", 2L);
		Facade4Unity.TrackView("menu");
		Facade4Unity.TrackTiming("load", 120, "level", "l1");
		Facade4Unity.TrackSocial("weibo", "share", "score");
		Facade4Unity.TrackException("oops", true);
		List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag(PluginUtils.TAG);
		// Six calls give six lines; hits.get(1) is the four-argument TrackEvent with label play
		// and value 2.
		assertEquals(6, hits.size());
		assertEquals("trackEvent category=ui action=tap label=play value=2", hits.get(1).msg);
		assertEquals("trackException description=oops fatal=true", hits.get(5).msg);
	}
}
