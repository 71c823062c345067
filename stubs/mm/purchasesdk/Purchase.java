/*
 * Stand-in for the MM purchase SDK (a billing service, not rebuilt here). An order is answered at
 * once with the unpaid code, unless a test's own call to answerNextOrder set another; the answer's
 * data is taken from the order.
 */
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class Purchase {

	public static final int UNPAID = 401;

	private static final String TAG = "Purchase";
	private static Purchase s_instance;
	private static int s_nextCode = UNPAID;
	private int m_orders = 0;

	/** For tests only: the code of the next order's answer. */
	public static void answerNextOrder(int code) {
		s_nextCode = code;
	}

	public static Purchase getInstance() {
		if (s_instance == null)
			s_instance = new Purchase();
		return s_instance;
	}

	public static String getReason(int code) {
		return code == 102 || code == 104 ? "ordered" : "not paid, code " + code;
	}

	public void setAppInfo(String appId, String appKey) {
		Log.i(TAG, "setAppInfo " + appId + " " + appKey);
	}

	public void init(Context context, OnPurchaseListener listener) {
		Log.i(TAG, "init " + context);
	}

	public void order(Context context, String paycode, int count, OnPurchaseListener listener) {
		Log.i(TAG, "order " + paycode + " x " + count);
		int code = s_nextCode;
		s_nextCode = UNPAID;
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("Paycode", paycode);
		data.put("OrderId", paycode + "-" + (++m_orders));
		listener.onBillingFinish(code, data);
	}
}
