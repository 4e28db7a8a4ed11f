/*
 * Sends each result to the game's OnRequestIvyAllLeaderBoardsTitles handler on the bridge object.
 */
package com.h.a.z.u;

final class AllLeaderBoardsTitlesCallback extends UnityCallback {
	AllLeaderBoardsTitlesCallback() {
		super("OnRequestIvyAllLeaderBoardsTitles");
	}
}
