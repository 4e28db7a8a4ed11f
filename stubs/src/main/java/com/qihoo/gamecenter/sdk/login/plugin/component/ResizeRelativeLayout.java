// Stand-in for the 360 game SDK's root layout of the bind-phone screen.
package com.qihoo.gamecenter.sdk.login.plugin.component;

import android.content.Context;
import android.widget.RelativeLayout;

public class ResizeRelativeLayout extends RelativeLayout {
	public ResizeRelativeLayout(Context context) {
		super(context);
	}
}
