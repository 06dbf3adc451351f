/*
 * Test helpers that start a purchase from a bare Robolectric activity and then let the queued
 * main-looper work run. run() prints the Lua reply. startPay builds MoshiToMMPurchaseActivity from
 * the intent the game activity launched, so the screen returned is the one the purchase asked for.
 */
package com.ms.payment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The game's part, which can't be had here: run with mvn test -Dtest=PurchaseExample
@RunWith(RobolectricTestRunner.class)
public class PurchaseExample {
	static Activity startPay(int callbackFun) {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		MoshiToMMPurchase purchase = new MoshiToMMPurchase(game, null, null);
		purchase.callbackFun = callbackFun;
		HashMap<String, String> item = new HashMap<String, String>();
		item.put("price", "6");
		item.put("orderDesc", "60 gems");
		item.put("paycode", "7");
		item.put("payNumber", "30000000000007");
		purchase.startPay(item);
		return Robolectric.buildActivity(MoshiToMMPurchaseActivity.class,
				shadowOf(game).getNextStartedActivity()).setup().get();
	}

	static void waitForReply() {
		// Two seconds covers the one-second delay that smsOrder posts before reporting a billing
		// result.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	@Test
	public void run() {
		startPay(42);
		waitForReply();
		System.out.println("Lua got " + ShadowLog.getLogsForTag("Lua").get(0).msg);
	}
}
