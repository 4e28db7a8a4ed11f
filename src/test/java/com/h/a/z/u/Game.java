/*
 * Plays Unity's side for the tests. start builds MainActivity, hands it to Facade4Unity.OnCreate
 * and drains the main looper. Messages to the game are read back from the log under
 * UnityPlayer.TAG, while until and await poll for answers coming from other threads.
 */
package com.h.a.z.u;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.showunitysplash.MainActivity;
import com.unity3d.player.UnityPlayer;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Does Unity's part for the tests: starts the game's activity and the bridge, reads the game's messages. */
public final class Game {

	private Game() {
	}

	public static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Facade4Unity.OnCreate(activity);
		idle();
		return activity;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Polls at most 1000 times, sleeping 10 ms and draining the looper each time; it gives up
	 * after about 10 seconds without failing, so callers assert afterwards.
	 */
	public static void until(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
	}

	/**
	 * Waits for one message beyond the count taken before call; if none arrives in time, it
	 * returns the last older message or null.
	 */
	static String await(Runnable call) throws InterruptedException {
		final int before = ShadowLog.getLogsForTag(UnityPlayer.TAG).size();
		call.run();
		until(() -> ShadowLog.getLogsForTag(UnityPlayer.TAG).size() > before);
		return lastMessage();
	}

	/** The last message to the game object, as "method(values)". */
	static String lastMessage() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(UnityPlayer.TAG);
		// Each line starts with the game object's name plus one separator, which substring drops;
		// with a name of length n, the method text starts at index n+1.
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg.substring(UnityCallback.GAME_OBJECT.length() + 1);
	}
}
