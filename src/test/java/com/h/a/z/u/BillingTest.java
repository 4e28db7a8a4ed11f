/*
 * Tests billing through Facade4Unity and EgamePay's confirmation dialog. press clicks a button on
 * the latest dialog and drains the main looper so the result reaches the game. EgamePay fails
 * confirmed payments unless setPaying(true) is called, and the @After hook turns that static flag
 * off so it cannot leak into later tests.
 */
package com.h.a.z.u;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.sdk.log.EgameAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	@After
	public void unpaid() {
		EgamePay.setPaying(false);
	}

	static void press(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		Game.idle();
	}

	@Test
	public void billingAnswersUnpaidUntilPaidAndThePurchaseOutlivesARestart() {
		Game.start();
		Facade4Unity.DoBilling(1);
		press(DialogInterface.BUTTON_POSITIVE);
		// With paying off, a confirmed payment fails with EgamePay.ERROR_UNPAID, so the message
		// reads id, failure, -100.
		assertEquals("OnDoBilling(1|failure|-100)", Game.lastMessage());
		Facade4Unity.DoBilling(2, 1, "13800000000");
		// The negative button cancels whatever the paying flag is.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("OnDoBilling(2|cancel)", Game.lastMessage());
		assertFalse(Facade4Unity.IsBillingPurchased(1));

		EgamePay.setPaying(true);
		Facade4Unity.DoBilling(1);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("OnDoBilling(1|success)", Game.lastMessage());
		// After a new Game.start, billing 1 is still reported purchased, so the purchase is stored
		// beyond the activity.
		Game.start();
		assertTrue(Facade4Unity.IsBillingPurchased(1));
	}

	@Test
	public void unknownBillingIdIsCancelledWithoutAPayment() {
		Game.start();
		// An unknown id is expected to be cancelled at once, with no dialog shown.
		Facade4Unity.DoBilling(9);
		assertEquals("OnDoBilling(9|cancel)", Game.lastMessage());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void paymentQueriesAnswerFromTheAdaptor() {
		Game.start();
		assertTrue(Facade4Unity.IsBillingSupported());
		assertTrue(Facade4Unity.PaymentJson().contains("\"feecode\":\"TOOL2\""));
		assertEquals(1, Facade4Unity.GetPaymentType());
	}

	@Test
	public void lifecycleReachesTheSdkAndQuitCanBeCancelled() {
		Activity activity = Game.start();
		Facade4Unity.OnResume();
		Facade4Unity.OnPause();
		// OnResume and OnPause each leave one line under EgameAgent.TAG, two in all.
		assertEquals(2, ShadowLog.getLogsForTag(EgameAgent.TAG).size());
		assertTrue(Facade4Unity.OnQuit());
		// OnQuit returns true and shows a quit question; its negative button must leave the
		// activity running.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
	}
}
