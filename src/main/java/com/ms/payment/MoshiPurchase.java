/*
 * Base for purchase types: it holds the Android context and a Lua callback id that callers set.
 */
package com.ms.payment;

import android.content.Context;

import java.util.HashMap;

public abstract class MoshiPurchase {
	protected Context m_context;
	public int callbackFun = 0;

	public MoshiPurchase(Context context, HashMap<String, String> info,
			MoshiPaymentListener listener) {
		m_context = context;
	}
}
