/*
 * Sends each result to the game's OnVerifyIvyCode handler on the bridge object.
 */
package com.h.a.z.u;

final class VerifyCodeCallback extends UnityCallback {
	VerifyCodeCallback() {
		super("OnVerifyIvyCode");
	}
}
