package com.qihoo.gamecenter.sdk.social;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.qihoo.gamecenter.sdk.login.plugin.accountBindInLogin.view.VerifyPhoneNumberDialog;
import com.qihoo.gamecenter.sdk.login.plugin.accountBindInLogin.view.VerifyProgress;
import com.qihoo.gamecenter.sdk.login.plugin.accountBindInLogin.view.VerifySMSCodeDialog;
import com.qihoo.gamecenter.sdk.login.plugin.component.ResizeRelativeLayout;

/**
 * Layer that builds the phone-binding screen for the controller a and reports its outcome through
 * a.
 */
final class ll extends cj
{
  private boolean b;
  final lk a;

  public ll(lk paramController, zo paramHost)
  {
    super(paramHost);
    this.a = paramController;
  }

  /**
   * Runs afc.a on the host, passes the result string (null on user back-out) to its callback, then
   * finishes the activity, so nothing may touch the layer afterwards.
   */
  private void a(String paramString)
  {
    afc.a(this.a.c);
    ((zq)this.a.c).execCallback(paramString);
    this.a.c.finish();
  }

  @Override
  public final void onActivityResultControl(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResultControl(paramInt1, paramInt2, paramIntent);
    ud.a("LoginModule.", "BindPhoneNumberLayer", "requestCode=" + paramInt1 + " resultCode=" + paramInt2);
  }

  @Override
  public final void onBackPressedControl()
  {
    // States 3, 5 and 6 fall into the empty cases, so Back is swallowed and the screen stays open.
    switch (this.a.i)
    {
    default:
      // Any other state stores the refusal flag before the callback runs, then closes with a null
      // result.
      afo.a(this.a.c, "gamecenter_sdk_plugin_key_refuse_bind", true);
      a(null);
      super.onBackPressedControl();
      return;
    case 3:
    case 5:
    case 6:
    }
  }

  @Override
  public final void onCreateControl(Bundle paramBundle)
  {
    super.onCreateControl(paramBundle);
    // Without a logged-in user the screen is never built; the caller gets error 4001 and the
    // activity finishes.
    if (TextUtils.isEmpty(aey.b()))
    {
      a(afc.a(4001, "sdk user is not login"));
      return;
    }
    this.a.d = new ResizeRelativeLayout(this.a.c);
    this.a.d.setId(-1 + fw.b);
    this.a.d.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
    RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
    localLayoutParams.addRule(13);
    this.a.e = new LinearLayout(this.a.c);
    this.a.e.setLayoutParams(localLayoutParams);
    this.a.d.addView(this.a.e);
    // The root must be the content view before the progress view is added, so the progress
    // overlays the centred dialogs.
    this.a.c.setContentView(this.a.d);
    this.a.h = new VerifyProgress(this.a.c, this.a.b);
    this.a.h.a();
    this.a.d.addView(this.a.h);
    // Both dialogs share one progress view and sit in their own scroll views so that each can
    // scroll separately.
    this.a.f = new VerifyPhoneNumberDialog(this.a.c, this.a.b, this.a.a, this.a);
    ScrollView localScrollView1 = new ScrollView(this.a.c);
    localScrollView1.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
    localScrollView1.addView(this.a.f);
    this.a.e.addView(localScrollView1);
    this.a.f.setVerifyProgress(this.a.h);
    this.a.g = new VerifySMSCodeDialog(this.a.c, this.a.b, this.a.a, this.a);
    ScrollView localScrollView2 = new ScrollView(this.a.c);
    localScrollView2.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
    localScrollView2.addView(this.a.g);
    this.a.e.addView(localScrollView2);
    this.a.g.setVerifyProgress(this.a.h);
    this.a.c.getWindow().setSoftInputMode(18);
    // Asks the controller for state 2 only after both dialogs exist.
    this.a.a(2, null);
    this.b = true;
  }

  @Override
  public final void onDestroyControl()
  {
    super.onDestroyControl();
    ud.a("LoginModule.", "BindPhoneNumberLayer", "onDestroyControl");
  }

  @Override
  public final void onPauseControl()
  {
    ud.a("LoginModule.", "BindPhoneNumberLayer", "onPauseControl");
    super.onPauseControl();
  }

  @Override
  public final void onResumeControl()
  {
    super.onResumeControl();
    ud.a("LoginModule.", "BindPhoneNumberLayer", "onResumeControl");
    // The flag from onCreateControl is cleared on the first resume only.
    if (this.b)
    {
      this.b = false;
    }
  }
}
