/*
 * Sends each result to the game's OnSubmitIvyName handler on the bridge object.
 */
package com.h.a.z.u;

final class SubmitNameCallback extends UnityCallback {
	SubmitNameCallback() {
		super("OnSubmitIvyName");
	}
}
