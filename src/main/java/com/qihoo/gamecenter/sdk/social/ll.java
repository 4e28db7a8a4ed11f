/*
 * Builds and runs a phone-binding screen inside the activity held by controller a, driven by the
 * host's lifecycle callbacks. onCreateControl first requires a signed-in user, and otherwise ends
 * the screen with an error. It then builds a centred container holding a phone-number dialog and
 * an SMS-code dialog, each inside a scroll view, with one shared progress view, and stores all of
 * them on the controller. Back presses either end the screen with a null result or are ignored,
 * depending on the controller's state i.
 */
package com.qihoo.gamecenter.sdk.social;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.qihoo.gamecenter.sdk.login.plugin.accountBindInLogin.view.VerifyPhoneNumberDialog;
import com.qihoo.gamecenter.sdk.login.plugin.accountBindInLogin.view.VerifyProgress;
import com.qihoo.gamecenter.sdk.login.plugin.accountBindInLogin.view.VerifySMSCodeDialog;
import com.qihoo.gamecenter.sdk.login.plugin.component.ResizeRelativeLayout;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Layer that builds the phone-binding screen for the controller a and reports its outcome through
 * finishWithResult.
 */
final class ll extends cj
{
  /**
   * Set at the end of onCreateControl and cleared on the first onResumeControl after it.
   */
  private boolean justCreated;
  final lk a;

  public ll(lk controller, zo host)
  {
    super(host);
    this.a = controller;
  }

  /**
   * The cast means a.c must be a zq. The callback receives the result before the activity
   * finishes.
   */
  private void finishWithResult(String result)
  {
    afc.a(this.a.c);
    ((zq)this.a.c).execCallback(result);
    this.a.c.finish();
  }

  @Override
  public final void onActivityResultControl(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResultControl(requestCode, resultCode, data);
    ud.a("LoginModule.", "BindPhoneNumberLayer", "requestCode=" + requestCode + " resultCode=" + resultCode);
  }

  @Override
  public final void onBackPressedControl()
  {
    // States 3, 5 and 6 fall out of the switch with no action, so the back press is swallowed.
    // Every other state records a refusal to bind and reports null.
    switch (this.a.i)
    {
    default:
      afo.a(this.a.c, "gamecenter_sdk_plugin_key_refuse_bind", true);
      finishWithResult(null);
      super.onBackPressedControl();
      return;
    case 3:
    case 5:
    case 6:
    }
  }

  @Override
  public final void onCreateControl(Bundle savedInstanceState)
  {
    super.onCreateControl(savedInstanceState);
    // TextUtils.isEmpty treats null as empty. Returning here leaves every view field of a unset.
    if (TextUtils.isEmpty(aey.b()))
    {
      finishWithResult(afc.a(4001, "sdk user is not login"));
      return;
    }
    this.a.d = new ResizeRelativeLayout(this.a.c);
    this.a.d.setId(-1 + fw.b);
    this.a.d.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    // Only the container e is centred and wraps its content. The root d fills the window.
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    this.a.e = new LinearLayout(this.a.c);
    this.a.e.setLayoutParams(layoutParams);
    this.a.d.addView(this.a.e);
    this.a.c.setContentView(this.a.d);
    this.a.h = new VerifyProgress(this.a.c, this.a.b);
    this.a.h.a();
    // The progress view is added after e, so it is drawn above both dialogs.
    this.a.d.addView(this.a.h);
    this.a.f = new VerifyPhoneNumberDialog(this.a.c, this.a.b, this.a.a, this.a);
    ScrollView phoneScrollView = new ScrollView(this.a.c);
    phoneScrollView.setLayoutParams(new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
    phoneScrollView.addView(this.a.f);
    this.a.e.addView(phoneScrollView);
    this.a.f.setVerifyProgress(this.a.h);
    this.a.g = new VerifySMSCodeDialog(this.a.c, this.a.b, this.a.a, this.a);
    ScrollView codeScrollView = new ScrollView(this.a.c);
    codeScrollView.setLayoutParams(new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
    codeScrollView.addView(this.a.g);
    this.a.e.addView(codeScrollView);
    this.a.g.setVerifyProgress(this.a.h);
    // Resize mode shrinks the layout when the keyboard opens, and the scroll views keep the
    // dialogs reachable. The keyboard starts hidden.
    this.a.c.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    // Called only after a.d, e, f, g and h are all assigned.
    this.a.a(2, null);
    this.justCreated = true;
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
    if (this.justCreated)
    {
      this.justCreated = false;
    }
  }
}
