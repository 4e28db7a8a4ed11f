/*
 * Sends each result to the game's OnSubmitIvyScore handler on the bridge object.
 */
package com.h.a.z.u;

final class SubmitScoreCallback extends UnityCallback {
	SubmitScoreCallback() {
		super("OnSubmitIvyScore");
	}
}
