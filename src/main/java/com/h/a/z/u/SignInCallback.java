/*
 * Sends each result to the game's OnSignInIvyCloud handler on the bridge object.
 */
package com.h.a.z.u;

final class SignInCallback extends UnityCallback {
	SignInCallback() {
		super("OnSignInIvyCloud");
	}
}
