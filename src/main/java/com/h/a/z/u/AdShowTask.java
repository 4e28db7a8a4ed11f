package com.h.a.z.u;

/** Shows the ad the mode names at the position; ShowAd posts it to the UI thread. */
final class AdShowTask implements Runnable {
	private final int mode;
	private final int pos;

	AdShowTask(int mode, int pos) {
		this.mode = mode;
		this.pos = pos;
	}

	@Override
	public void run() {
		throw new UnsupportedOperationException("issue C");
	}
}
