/*
 * Places one SMS order from Intent extras and reports the result to a Lua function through
 * Cocos2dxLuaJavaBridge as "success,<paypointnum>" or "failed,<paypointnum>", then closes.
 * onCreate registers an exit receiver that onDestroy unregisters, and any broadcast with
 * EXIT_ACTION finishes the activity early.
 */
package com.ms.payment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class MoshiToMMPurchaseActivity extends Activity {
	public static final String EXIT_ACTION = "exit_ation";
	private static final String CLASS_NAME = "[MoshiToSkyPurchaseActivity]";
	/**
	 * Lua function handle from the "callback" extra, or 0 when that extra is absent.
	 */
	public int callbackFun = 0;
	String paypointnum = null;
	private ExitBroadcastReceiver m_exitReceiver = new ExitBroadcastReceiver();

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered first so an exit broadcast can close the activity while the order is pending.
		registerReceiver(m_exitReceiver, new IntentFilter(EXIT_ACTION));

		SMSPurchase purchase = SMSPurchase.getInstance();

		// 直接从Intent获取信息
		String payNumber = getIntent().getStringExtra("payNumber");
		paypointnum = getIntent().getStringExtra("paypointnum");
		callbackFun = getIntent().getIntExtra("callback", 0);
		purchase.smsOrder(this, payNumber,
				new OnSMSPurchaseListener() {
					@Override
					public void onInitFinish(int code) {
					}

					@Override
					public void onBillingFinish(int code, HashMap result) {
						String pay = "订购结果：订购成功";
						String tradeid = "";
						// Both 1001 and 1214 count as success; any other code fails, and its
						// printed text comes from SMSPurchase.getReason.
						if (code == 1001 || code == 1214) {
							if (result != null) {
								// Paycode and TradeID go only into the printed message, and only
								// when non-blank; for example, Paycode "A" with a blank TradeID
								// appends ",Paycode:A".
								String paycode = (String) result
										.get("Paycode");
								if (paycode != null
										&& paycode.trim().length() != 0) {
									pay += ",Paycode:" + paycode;
								}
								tradeid = (String) result
										.get("TradeID");
								if (tradeid != null
										&& tradeid.trim().length() != 0) {
									pay += ",tradeid:" + tradeid;
								}
							}
							// Lua gets only the status and paypointnum, e.g. "success,5"; a
							// missing extra gives "success,null".
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callbackFun, "success,"+paypointnum );
						} else {
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callbackFun, "failed,"+paypointnum );
							pay = "订购结果：" + SMSPurchase.getReason(code);
						}
						System.out.println(pay);
						// Closes after reporting on either branch.
						finish();
					}
				});
	}

	@Override
	protected void onDestroy() {
		Log.i("mmpay", CLASS_NAME + "onDestroy");
		// Pairs with the registration in onCreate; unregistering a receiver that is not registered
		// throws IllegalArgumentException.
		unregisterReceiver(m_exitReceiver);
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private class ExitBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Finishing here also runs onDestroy, which unregisters this receiver.
			finish();
		}

	}

}
