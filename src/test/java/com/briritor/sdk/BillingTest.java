/*
 * Drives each channel's billing adapter through the activity, built as the program builds it, with
 * the recording native callback in place. It checks what reaches the payment SDKs' logs and which
 * index:type pairs come back to the game. Each test sets the SDK's answer with answerNext,
 * answerNextPay or answerNextOrder. An answer is used once and then resets to unpaid, so a billing
 * with no answer set fails. Unicom results come back only after the main looper runs.
 */
package com.briritor.sdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.cmgame.billing.api.GameInterface;

import com.briritor.fennuyuanshiren.AndroidZuQiu;
import com.briritor.sdk.gj.GJ_CM;
import com.briritor.sdk.gjmm.GJMM_CM;
import com.briritor.sdk.unicom.GJ_Unicom;
import com.briritor.sdk.unicom.LinkNet_Unicom;
import com.unicom.dcLoader.Utils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGJ.class)
public class BillingTest {

	/**
	 * Set by start; tests use it to check dialogs and log entries that name the activity.
	 */
	private AndroidZuQiu m_act;

	/** Builds the activity as the program does, with gj as the channel's billing adapter. */
	private <T extends AbstractGJ> T start(T gj) {
		// calls is static and outlives each test, so it is emptied first; a left-over entry would
		// break the exact list comparisons below.
		ShadowGJ.calls.clear();
		AndroidZuQiu.s_gj = gj;
		// Only the billing adapter is under test; the Unicom community adapter just gives onCreate
		// an adapter for its setConfig call.
		AndroidZuQiu.s_linkNet = new LinkNet_Unicom();
		m_act = Robolectric.buildActivity(AndroidZuQiu.class).setup().get();
		return gj;
	}

	/**
	 * Returns the newest message under the tag; if nothing was logged, get(-1) throws
	 * IndexOutOfBoundsException.
	 */
	private static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.get(logs.size() - 1).msg;
	}

	/**
	 * Swaps System.out for a buffer while r runs and puts it back even if r throws, so results
	 * that are printed rather than logged can be checked.
	 */
	private static String printed(Runnable r) {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			r.run();
		} finally {
			System.setOut(out);
		}
		return buf.toString();
	}

	@Test
	public void cmPaidBillingComesBackAsSuccess() {
		GJ_CM gj = start(new GJ_CM());
		GameInterface.answerNext(GameInterface.PAID);
		gj.doBilling(false, false, 5);
		// The index goes out as a three-digit code, so 5 becomes 005, and sms is sent as true
		// although false was passed in.
		assertEquals("doBilling 005 sms=true repeated=false", lastLog("GameInterface"));
		assertEquals(Arrays.asList("5:" + GJ_CM.TYPE_Success), ShadowGJ.calls);
	}

	@Test
	public void cmBillingIsUnpaidByDefaultAndCancelComesBack() {
		GJ_CM gj = start(new GJ_CM());
		// No answer was set, so this billing gets the default unpaid answer and comes back as a
		// fail; the CANCELLED answer set next applies only to index 7.
		gj.doBilling(true, false, 6);
		GameInterface.answerNext(GameInterface.CANCELLED);
		gj.doBilling(true, false, 7);
		assertEquals(Arrays.asList("6:" + GJ_CM.TYPE_Fail, "7:" + GJ_CM.TYPE_Cancel), ShadowGJ.calls);
	}

	@Test
	public void cmActivateFlagOnlyAfterThePaidItem() {
		GJ_CM gj = start(new GJ_CM());
		// An unpaid billing marks nothing; only a PAID answer adds the code to the SDK's sold set,
		// and the flag is kept per index, so index 10 stays false.
		gj.doBilling(false, false, 9);
		assertFalse(gj.getActivateFlag(9));
		GameInterface.answerNext(GameInterface.PAID);
		gj.doBilling(false, false, 9);
		assertTrue(gj.getActivateFlag(9));
		assertFalse(gj.getActivateFlag(10));
	}

	@Test
	public void cmExitDialogCancelKeepsTheGame() {
		start(new GJ_CM()).exitGame();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Running the main looper lets the click's handling finish before the log entry and the
		// finishing state are checked.
		shadowOf(getMainLooper()).idle();
		assertEquals("recall cancel ...", lastLog("exitGame"));
		assertFalse(m_act.isFinishing());
	}

	@Test
	public void cmMoreGamesAndMusicSwitchReachTheSdk() {
		GJ_CM gj = start(new GJ_CM());
		gj.moreGame();
		assertEquals("viewMoreGames " + m_act, lastLog("GameInterface"));
		// The adapter's answer follows each change to the SDK's switch, so it reads the switch on
		// every call.
		GameInterface.setMusicEnabled(false);
		assertFalse(gj.isMusicEnabled());
		GameInterface.setMusicEnabled(true);
		assertTrue(gj.isMusicEnabled());
	}

	@Test
	public void mmOrderThroughTheActivityHandlerSucceedsOn104() {
		final GJMM_CM gj = start(new GJMM_CM());
		// The MM adapter sets its app info while the activity starts, so this is the first
		// Purchase log entry.
		assertEquals("setAppInfo YOUR_MM_APPID YOUR_MM_APPKEY", ShadowLog.getLogsForTag("Purchase").get(0).msg);
		Purchase.answerNextOrder(104);
		// 104 is one of the two codes, with 102, that getReason treats as ordered. The order goes
		// through the activity's handler with what 12000, and its results are checked right after
		// the call, without running the looper.
		String out = printed(() -> gj.doBilling(false, false, 2));
		// Index 2 is expected to order this paycode with a count of 1, taken from the adapter's
		// tables.
		assertEquals("order 30000843795302 x 1", lastLog("Purchase"));
		assertEquals(Arrays.asList("2:" + GJMM_CM.TYPE_Success), ShadowGJ.calls);
		assertTrue(out, out.contains("Paycode:30000843795302"));
	}

	@Test
	public void mmOtherCodesFailWithTheReasonPrinted() {
		final GJMM_CM gj = start(new GJMM_CM());
		String out = printed(() -> gj.doBilling(false, false, 3));
		assertEquals(Arrays.asList("3:" + GJMM_CM.TYPE_Fail), ShadowGJ.calls);
		// With no answer set, the order gets code 401; any code other than 102 or 104 fails, and
		// the printout must contain getReason's text for that code.
		assertTrue(out, out.contains(Purchase.getReason(Purchase.UNPAID)));
	}

	@Test
	public void unicomPaymentIsQueuedAndFlag9Succeeds() {
		GJ_Unicom gj = start(new GJ_Unicom());
		Utils.answerNextPay(9);
		// Flag 9 is set, so this payment is counted as a success.
		gj.doBilling(false, false, 4);
		// The payment is queued rather than made here: no result comes back until the main looper
		// runs.
		assertTrue(ShadowGJ.calls.isEmpty());
		shadowOf(getMainLooper()).idle();
		assertEquals("pay 004", lastLog("Utils"));
		assertEquals(Arrays.asList("4:" + GJ_Unicom.TYPE_Success), ShadowGJ.calls);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unicomFlagsAndIndexesOutsideTheList() {
		GJ_Unicom gj = start(new GJ_Unicom());
		// Flag 15 succeeds, 2 fails and 3 cancels. Flag 6 reports TYPE_Fail to the game, as the
		// final list shows, while the toast text checked for it is still the cancel text.
		int[] flags = { 15, 2, 3, 6 };
		String[] toasts = { "支付成功", "支付失败", "支付取消", "支付取消" };
		for (int i = 0; i < flags.length; i++) {
			Utils.answerNextPay(flags[i]);
			gj.doBilling(false, false, i + 1);
			shadowOf(getMainLooper()).idle();
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
		}
		// Only three toasts are shown for four payments: flag 6 shows none, so the cancel text
		// checked for it is the one left by flag 3.
		assertEquals(3, ShadowToast.shownToastCount());
		// Indexes 0 and 16 lie outside the adapter's list, so neither reaches the game's callback
		// and calls keeps only the four results above.
		gj.doBilling(false, false, 0);
		gj.doBilling(false, false, 16);
		shadowOf(getMainLooper()).idle();
		assertEquals(Arrays.asList("1:" + GJ_Unicom.TYPE_Success, "2:" + GJ_Unicom.TYPE_Fail,
				"3:" + GJ_Unicom.TYPE_Cancel, "4:" + GJ_Unicom.TYPE_Fail), ShadowGJ.calls);
	}
}
