/*
 * Sends each result to the game's OnLoadAchievements handler on the bridge object.
 */
package com.h.a.z.u;

final class AchievementsCallback extends UnityCallback {
	AchievementsCallback() {
		super("OnLoadAchievements");
	}
}
