/*
 * Stand-in for the MM purchase SDK's listener (a billing service, not rebuilt here).
 */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onAfterApply();
	void onAfterDownload();
	void onBeforeApply();
	void onBeforeDownload();
	void onBillingFinish(int code, HashMap objdata);
	void onInitFinish(int code);
	void onQueryFinish(int code, HashMap objdata);
	void onUnsubscribeFinish(int code);
}
