/*
 * Receives an HTTP task's outcome, either a result string or a cancellation.
 */
package com.h.a.login.qihoo;

public interface HttpResultCallback {
	void onCancelled();

	void onResult(String result);
}
