/*
 * Sends each result to the game's OnRequestIvyLeaderBoardsCount handler on the bridge object.
 */
package com.h.a.z.u;

final class LeaderBoardsCountCallback extends UnityCallback {
	LeaderBoardsCountCallback() {
		super("OnRequestIvyLeaderBoardsCount");
	}
}
