/*
 * Starts the MM SMS purchase SDK when constructed and opens MoshiToMMPurchaseActivity for each
 * payment. The constructor calls paySdkInit, which sets app info on the SDK singleton and then
 * initializes it with a listener that ignores every event. startPay copies item fields and the
 * inherited callback handle into the activity's Intent.
 */
package com.ms.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class MoshiToMMPurchase extends MoshiPurchase {

	private Handler iapHandler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	private OnSMSPurchaseListener iapListener = new OnSMSPurchaseListener() {
		@Override
		public void onInitFinish(int code) {
		}

		@Override
		public void onBillingFinish(int code, HashMap result) {
		}
	};
	/**
	 * Holds the SDK singleton, but the activity fetches its own with getInstance rather than
	 * reading this field.
	 */
	public static SMSPurchase mmpurchase;

	public MoshiToMMPurchase(Context context, HashMap<String, String> info,
			MoshiPaymentListener listener) {
		super(context, info, listener);
		this.paySdkInit();
	}

	public void startPay(HashMap<String, String> payItemInfo) {
		Intent intent = new Intent();
		intent.putExtra("price", payItemInfo.get("price"));
		intent.putExtra("orderDesc", payItemInfo.get("orderDesc"));
		// The caller's "paycode" value travels under "paypointnum", which the activity echoes back
		// to Lua.
		intent.putExtra("paypointnum", payItemInfo.get("paycode"));
		intent.putExtra("payNumber", payItemInfo.get("payNumber"));
		intent.putExtra("callback", callbackFun);
		intent.setClass(m_context, MoshiToMMPurchaseActivity.class);
		m_context.startActivity(intent);
	}

	public void paySdkInit() {
		mmpurchase = SMSPurchase.getInstance();
		// Each SDK call has its own try block, so a failing setAppInfo still lets smsInit run, and
		// both failures are only printed.
		try {
			mmpurchase.setAppInfo("YOUR_MM_APP_ID",
					"YOUR_MM_APP_KEY");
		} catch (Exception e1) {

			e1.printStackTrace();
		}
		try {
			mmpurchase.smsInit(m_context, iapListener);
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

}
