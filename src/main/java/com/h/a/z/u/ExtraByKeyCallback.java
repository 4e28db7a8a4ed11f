/*
 * Sends each result to the game's OnRequestIvyExtraByKey handler on the bridge object.
 */
package com.h.a.z.u;

final class ExtraByKeyCallback extends UnityCallback {
	ExtraByKeyCallback() {
		super("OnRequestIvyExtraByKey");
	}
}
