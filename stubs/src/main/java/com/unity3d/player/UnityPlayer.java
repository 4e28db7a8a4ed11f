// Stand-in for the Unity engine's player: each message sent to the game is logged under the tag
// "Unity", so a run or a test reads what the game would receive.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	public static final String TAG = "Unity";

	/**
	 * Unlike Unity, which calls the named method on the named game object, this stub never reaches
	 * any game object and only logs the message.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i(TAG, gameObject + "." + method + "(" + message + ")");
	}
}
