/*
 * Sends each result to the game's OnRequestIvyHasNewMail handler on the bridge object.
 */
package com.h.a.z.u;

final class NewMailCallback extends UnityCallback {
	NewMailCallback() {
		super("OnRequestIvyHasNewMail");
	}
}
