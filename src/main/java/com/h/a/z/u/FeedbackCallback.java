/*
 * Sends each result to the game's OnFeedbackIvyCloud handler on the bridge object.
 */
package com.h.a.z.u;

final class FeedbackCallback extends UnityCallback {
	FeedbackCallback() {
		super("OnFeedbackIvyCloud");
	}
}
