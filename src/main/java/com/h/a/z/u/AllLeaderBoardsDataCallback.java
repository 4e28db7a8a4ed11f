/*
 * Sends each result to the game's OnRequestIvyAllLeaderBoardsData handler on the bridge object.
 */
package com.h.a.z.u;

final class AllLeaderBoardsDataCallback extends UnityCallback {
	AllLeaderBoardsDataCallback() {
		super("OnRequestIvyAllLeaderBoardsData");
	}
}
