// Stand-in for the 360 game SDK's bind-phone controller: holds the screen's state and views for
// its layer ll.
package com.qihoo.gamecenter.sdk.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.qihoo.gamecenter.sdk.login.plugin.accountBindInLogin.view.VerifyPhoneNumberDialog;
import com.qihoo.gamecenter.sdk.login.plugin.accountBindInLogin.view.VerifyProgress;
import com.qihoo.gamecenter.sdk.login.plugin.accountBindInLogin.view.VerifySMSCodeDialog;
import com.qihoo.gamecenter.sdk.login.plugin.component.ResizeRelativeLayout;

public class lk {
	final Activity c;
	final Intent a;
	final boolean b;
	public int i;
	ResizeRelativeLayout d;
	LinearLayout e;
	VerifyPhoneNumberDialog f;
	VerifySMSCodeDialog g;
	VerifyProgress h;

	public lk(Activity c) {
		this.c = c;
		this.a = c.getIntent();
		this.b = a.getBooleanExtra("screen_orientation", false);
	}

	public void a(int state, Bundle extras) {
		this.i = state;
	}

	public cj a(zo host) {
		return new ll(this, host);
	}
}
