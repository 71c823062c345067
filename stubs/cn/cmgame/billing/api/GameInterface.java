/*
 * Stand-in for China Mobile's game billing SDK (a billing service, not rebuilt here). A billing is
 * answered at once, unpaid unless a test's own call to answerNext set another outcome; what was
 * asked of it is written to Android's log under the tag "GameInterface".
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class GameInterface {

	public interface GameExitCallback {
		void onConfirmExit();
		void onCancelExit();
	}

	public interface BillingCallback {
		void onBillingSuccess(String payInfo);
		void onUserOperCancel(String payInfo);
		void onBillingFail(String payInfo);
	}

	public static final int PAID = 1;
	public static final int CANCELLED = 2;
	public static final int UNPAID = 3;

	private static final String TAG = "GameInterface";
	private static int s_nextAnswer = UNPAID;
	private static boolean s_musicEnabled = true;
	private static final Set<String> s_sold = new HashSet<String>();

	/** For tests only: the outcome of the next billing. */
	public static void answerNext(int outcome) {
		s_nextAnswer = outcome;
	}

	/** For tests only: the SDK's music switch. */
	public static void setMusicEnabled(boolean enabled) {
		s_musicEnabled = enabled;
	}

	public static void initializeApp(Activity act) {
		Log.i(TAG, "initializeApp " + act);
	}

	public static void exit(Activity act, final GameExitCallback callback) {
		new AlertDialog.Builder(act)
				.setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				})
				.show();
	}

	public static void exitApp() {
		Log.i(TAG, "exitApp");
	}

	public static void viewMoreGames(Activity act) {
		Log.i(TAG, "viewMoreGames " + act);
	}

	public static boolean isMusicEnabled() {
		return s_musicEnabled;
	}

	public static void doBilling(Activity act, boolean useSms, boolean isRepeated, String billingCode,
			String cpParam, BillingCallback callback) {
		Log.i(TAG, "doBilling " + billingCode + " sms=" + useSms + " repeated=" + isRepeated);
		int answer = s_nextAnswer;
		s_nextAnswer = UNPAID;
		if (answer == PAID) {
			s_sold.add(billingCode);
			callback.onBillingSuccess(billingCode);
		} else if (answer == CANCELLED) {
			callback.onUserOperCancel(billingCode);
		} else {
			callback.onBillingFail(billingCode);
		}
	}

	public static boolean getActivateFlag(String billingCode) {
		return s_sold.contains(billingCode);
	}
}
