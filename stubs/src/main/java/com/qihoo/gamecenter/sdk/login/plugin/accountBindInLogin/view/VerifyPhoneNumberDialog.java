// Stand-in for the 360 game SDK's phone-number step of the bind-phone screen: a plain field.
package com.qihoo.gamecenter.sdk.login.plugin.accountBindInLogin.view;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.qihoo.gamecenter.sdk.social.lk;

public class VerifyPhoneNumberDialog extends LinearLayout {
	protected VerifyProgress progress;

	public VerifyPhoneNumberDialog(Context context, boolean landscape, Intent intent, lk controller) {
		super(context);
		addView(new EditText(context));
	}

	public void setVerifyProgress(VerifyProgress progress) {
		this.progress = progress;
	}
}
