/*
 * Stand-in for the Unicom payment SDK (a billing service, not rebuilt here). A payment is answered
 * at once with the unpaid flag 2, unless a test's own call to answerNextPay set another.
 */
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {

	public interface UnipayPayResultListener {
		void PayResult(String payAlias, int flag, String desc);
	}

	public static final int UNPAID = 2;

	private static final String TAG = "Utils";
	private static final Utils s_instance = new Utils();
	private static int s_nextFlag = UNPAID;

	/** For tests only: the flag of the next payment's answer. */
	public static void answerNextPay(int flag) {
		s_nextFlag = flag;
	}

	public static Utils getInstances() {
		return s_instance;
	}

	public void initSDK(Context context, int orientation) {
		Log.i(TAG, "initSDK " + context);
	}

	public void pay(Context context, String payAlias, UnipayPayResultListener listener) {
		Log.i(TAG, "pay " + payAlias);
		int flag = s_nextFlag;
		s_nextFlag = UNPAID;
		listener.PayResult(payAlias, flag, "");
	}
}
