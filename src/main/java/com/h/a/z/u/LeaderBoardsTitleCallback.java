/*
 * Sends each result to the game's OnRequestIvyLeaderBoardsTitle handler on the bridge object.
 */
package com.h.a.z.u;

final class LeaderBoardsTitleCallback extends UnityCallback {
	LeaderBoardsTitleCallback() {
		super("OnRequestIvyLeaderBoardsTitle");
	}
}
