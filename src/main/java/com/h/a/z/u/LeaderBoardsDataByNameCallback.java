/*
 * Sends each result to the game's OnRequestIvyLeaderBoardsData handler on the bridge object.
 */
package com.h.a.z.u;

final class LeaderBoardsDataByNameCallback extends UnityCallback {
	LeaderBoardsDataByNameCallback() {
		super("OnRequestIvyLeaderBoardsData");
	}
}
