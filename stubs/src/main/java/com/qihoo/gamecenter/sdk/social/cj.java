// Stand-in for the 360 game SDK's screen layer: the host forwards its lifecycle, Back and
// activity results to these methods.
package com.qihoo.gamecenter.sdk.social;

import android.content.Intent;
import android.os.Bundle;

public abstract class cj {
	protected final zo host;

	protected cj(zo host) {
		this.host = host;
	}

	public void onActivityResultControl(int requestCode, int resultCode, Intent data) {
	}

	public void onBackPressedControl() {
	}

	public void onCreateControl(Bundle savedInstanceState) {
	}

	public void onDestroyControl() {
	}

	public void onPauseControl() {
	}

	public void onResumeControl() {
	}
}
