/*
 * Sends each result to the game's OnVerifyIvyMail handler on the bridge object.
 */
package com.h.a.z.u;

final class VerifyMailCallback extends UnityCallback {
	VerifyMailCallback() {
		super("OnVerifyIvyMail");
	}
}
