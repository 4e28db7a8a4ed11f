/*
 * Tests the calls that open other pages. Sharing starts an ACTION_CHOOSER intent wrapping the
 * shared text, and rating and the store link start view intents. More games shows a dialog, or
 * with a fresh PaymentAdaptor falls back to opening the configured more URL. The last test covers
 * the web view dialog, the music flag read from AudioManager, and that Boost runs.
 */
package com.h.a.z.u;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.webkit.WebView;

import com.h.a.payment.telcom.PaymentAdaptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	@Test
	public void shareRateStoreAndMoreGamesOpenTheirPages() {
		// The shadow records started activities instead of launching them, and each
		// getNextStartedActivity takes the next one in order.
		ShadowActivity activity = shadowOf(Game.start());
		Facade4Unity.Share("Title", "Desc", false);
		Intent chooser = activity.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Desc", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
		Facade4Unity.Share(true);
		assertTrue(activity.getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).startsWith("I got 3 stars!"));
		Facade4Unity.Rate();
		// Rate points at the market page for the app's own package.
		assertEquals("market://details?id=com.example.showunitysplash", activity.getNextStartedActivity().getDataString());
		Facade4Unity.GotoGooglePlay();
		assertEquals(Intent.ACTION_VIEW, activity.getNextStartedActivity().getAction());
		assertEquals("https://example.com/more", Facade4Unity.GetMoreUrl());
		assertTrue(Facade4Unity.IsHasMoreGame());
		Facade4Unity.ShowMoreGame(false);
		Game.idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void moreGamesFallBackToTheMoreUrlWithoutThePaymentSdksPage() {
		ShadowActivity activity = shadowOf(Game.start());
		// The facade's payment field is replaced by a fresh PaymentAdaptor on which onCreate was
		// never called, and the more-games request is expected to open the more URL.
		ReflectionHelpers.setField(Facade.Instance(), "payment", new PaymentAdaptor());
		Facade4Unity.ShowMoreGame(true);
		assertEquals("https://example.com/more", activity.getNextStartedActivity().getDataString());
	}

	@Test
	public void webViewMusicAndBoost() {
		Game.start();
		Facade4Unity.ShowInWebView("https://example.com/news");
		// The page is loaded in a WebView that serves as the dialog's view.
		WebView web = (WebView) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
		assertEquals("https://example.com/news", shadowOf(web).getLastLoadedUrl());
		// Music counts as on only while AudioManager reports music active.
		assertFalse(Facade4Unity.IsMusicOn());
		shadowOf((AudioManager) Facade.context().getSystemService(Context.AUDIO_SERVICE)).setIsMusicActive(true);
		assertTrue(Facade4Unity.IsMusicOn());
		// Boost is only checked to run without throwing.
		Facade4Unity.Boost();
	}
}
