// Stand-in for China Mobile's MM SMS purchase SDK (a billing service that can't be had here).
// It sends no SMS: every order ends unpaid, unless a test sets s_billingCode itself.
package mm.sms.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class SMSPurchase {
	public static final int INIT_OK = 100;
	public static final int NOT_INIT = 1401;
	public static final int UNPAID = 1402;
	public static int s_billingCode = UNPAID;
	private static SMSPurchase s_instance = new SMSPurchase();
	private String m_appId;
	private boolean m_init;

	public static SMSPurchase getInstance() {
		return s_instance;
	}

	public void setAppInfo(String appId, String appKey) throws Exception {
		m_appId = appId;
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) throws Exception {
		m_init = m_appId != null;
		listener.onInitFinish(m_init ? INIT_OK : NOT_INIT);
	}

	public void smsOrder(Context context, String payCode, final OnSMSPurchaseListener listener) {
		final int code = m_init ? s_billingCode : NOT_INIT;
		final HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", payCode);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				listener.onBillingFinish(code, result);
			}
		}, 1000);
	}

	public static String getReason(int code) {
		return code == NOT_INIT ? "not initialised" : code == UNPAID ? "unpaid, no SMS sent" : "code " + code;
	}
}
