// Stand-in for the 360 game SDK's progress view of the bind-phone screen.
package com.qihoo.gamecenter.sdk.login.plugin.accountBindInLogin.view;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

public class VerifyProgress extends ProgressBar {
	public VerifyProgress(Context context, boolean landscape) {
		super(context);
	}

	public void a() {
		setVisibility(View.GONE);
	}
}
