/*
 * Drives MoshiToMMPurchase through PurchaseExample under Robolectric and checks the message logged
 * under tag "Lua", written as callback id, colon, value. Billing results are posted one second
 * after ordering, so each check comes after the main looper has been idled for two seconds.
 */
package com.ms.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MoshiToMMPurchaseTest {
	/**
	 * s_billingCode is static, so a paid test would carry over into later tests unless it is reset
	 * after each one.
	 */
	@After
	public void unpaid() {
		SMSPurchase.s_billingCode = SMSPurchase.UNPAID;
	}

	private static String lua() {
		// Reads only the first Lua log, so each test expects exactly one reply.
		return ShadowLog.getLogsForTag("Lua").get(0).msg;
	}

	@Test
	public void unpaidOrderFails() {
		Activity screen = PurchaseExample.startPay(5);
		PurchaseExample.waitForReply();
		assertEquals("5:failed,7", lua());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void paidOrderSucceeds() {
		SMSPurchase.s_billingCode = 1001;
		PurchaseExample.startPay(5);
		PurchaseExample.waitForReply();
		assertEquals("5:success,7", lua());
	}

	@Test
	public void exitBroadcastClosesWaitingScreen() {
		Activity screen = PurchaseExample.startPay(5);
		assertFalse(screen.isFinishing());
		screen.sendBroadcast(new Intent(MoshiToMMPurchaseActivity.EXIT_ACTION));
		// The broadcast is handled on the main looper, so it must be idled before checking.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
	}
}
