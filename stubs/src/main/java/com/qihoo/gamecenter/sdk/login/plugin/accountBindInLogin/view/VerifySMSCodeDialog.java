// Stand-in for the 360 game SDK's SMS-code step of the bind-phone screen: a plain field.
package com.qihoo.gamecenter.sdk.login.plugin.accountBindInLogin.view;

import android.content.Context;
import android.content.Intent;

import com.qihoo.gamecenter.sdk.social.lk;

public class VerifySMSCodeDialog extends VerifyPhoneNumberDialog {
	public VerifySMSCodeDialog(Context context, boolean landscape, Intent intent, lk controller) {
		super(context, landscape, intent, controller);
	}
}
