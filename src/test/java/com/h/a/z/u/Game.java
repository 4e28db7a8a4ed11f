package com.h.a.z.u;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.showunitysplash.MainActivity;
import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Does Unity's part for the tests: starts the game's activity and the bridge, reads the game's messages. */
final class Game {

	private Game() {
	}

	static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Facade4Unity.OnCreate(activity);
		idle();
		return activity;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The last message the game got, as "object.method(values)". */
	static String lastMessage() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(UnityPlayer.TAG);
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}
}
