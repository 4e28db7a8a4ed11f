/*
 * Sends each result to the game's OnRequestIvyMail handler on the bridge object.
 */
package com.h.a.z.u;

final class MailCallback extends UnityCallback {
	MailCallback() {
		super("OnRequestIvyMail");
	}
}
