/*
 * Sends each result to the game's OnRequestIvyNotice handler on the bridge object.
 */
package com.h.a.z.u;

final class NoticeCallback extends UnityCallback {
	NoticeCallback() {
		super("OnRequestIvyNotice");
	}
}
