/*
 * Checks the CM community adapter's login-on-first-use rule and its network check. The activity is
 * built as the program does, and both mobile and Wi-Fi info are removed before each test. The
 * first call that needs a login only logs in; later calls reach the SDK, whose calls are read back
 * in order from the GameCommunity log. Network state is set per type through Robolectric's
 * connectivity shadow.
 */
package com.briritor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.briritor.fennuyuanshiren.AndroidZuQiu;
import com.briritor.sdk.gj.LinkNet_CM;
import com.briritor.sdk.unicom.GJ_Unicom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGJ.class)
public class CommunityTest {

	/**
	 * The expected login entry: the four community settings from setConfig and the package name,
	 * joined by spaces.
	 */
	private static final String LOGIN = "initializeSDK YOUR_COMMUNITY_APPNAME YOUR_COMMUNITY_KEY"
			+ " YOUR_COMMUNITY_SECRET YOUR_COMMUNITY_APPID com.briritor.fennuyuanshiren";

	private AndroidZuQiu m_act;
	private LinkNet_CM m_linkNet;
	private ShadowConnectivityManager m_cm;

	/** Builds the activity as the program does, with LinkNet_CM as the community adapter and no network. */
	@Before
	public void start() {
		// GJ_Unicom is only there so that onCreate has a billing adapter to initialize.
		AndroidZuQiu.s_gj = new GJ_Unicom();
		m_linkNet = new LinkNet_CM();
		AndroidZuQiu.s_linkNet = m_linkNet;
		m_act = Robolectric.buildActivity(AndroidZuQiu.class).setup().get();
		// The shadow is kept so each test can switch network types on and off after the activity
		// exists.
		m_cm = shadowOf((ConnectivityManager) m_act.getSystemService(Context.CONNECTIVITY_SERVICE));
		network(ConnectivityManager.TYPE_MOBILE, null);
		network(ConnectivityManager.TYPE_WIFI, null);
	}

	/** A null state leaves no network info of that type, as on a device without that radio. */
	private void network(int type, NetworkInfo.State state) {
		// Any info that is present is marked available, so only its state decides what the adapter
		// sees.
		m_cm.setNetworkInfo(type, state == null ? null : ShadowNetworkInfo.newInstance(null, type, 0, true, state));
	}

	private static List<String> community() {
		List<String> msgs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameCommunity"))
			msgs.add(item.msg);
		return msgs;
	}

	@Test
	public void firstCallLogsInAndTheNextActs() {
		assertFalse(m_linkNet.isLogin());
		// The first score upload only logs in and reports false; no score is sent.
		assertFalse(m_linkNet.askUpLoadScore(70));
		assertTrue(m_linkNet.isLogin());
		// Now that the adapter is logged in, the upload goes out with rank id 0 and returns true.
		assertTrue(m_linkNet.askUpLoadScore(70));
		// enterQQ opens the community even with no network, whereas enterQP opens nothing until
		// Wi-Fi is connected.
		m_linkNet.enterQQ();
		network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
		m_linkNet.enterQP();
		m_linkNet.exit();
		assertEquals(Arrays.asList(LOGIN, "commitScoreWithRank 0 70", "launchGameCommunity " + m_act,
				"launchGameRecommend " + m_act, "exit"), community());
	}

	@Test
	public void enterQpLogsInThenOpensNothingWithoutANetwork() {
		m_linkNet.enterQP();
		assertTrue(m_linkNet.isLogin());
		// The adapter is logged in but has neither network, so enterQP opens nothing and the log
		// still holds only the login.
		m_linkNet.enterQP();
		assertEquals(Arrays.asList(LOGIN), community());
	}

	@Test
	public void networkCheckAnswersMobileDataOrWifi() {
		// Missing info for both types counts as no connection, and so does a DISCONNECTED mobile
		// info.
		assertFalse(m_linkNet.isMobileConnectionOpen());
		network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
		assertFalse(m_linkNet.isMobileConnectionOpen());
		network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED);
		assertTrue(m_linkNet.isMobileConnectionOpen());
		// With the mobile info removed, a connected Wi-Fi alone also makes the check answer true.
		network(ConnectivityManager.TYPE_MOBILE, null);
		network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
		assertTrue(m_linkNet.isMobileConnectionOpen());
	}
}
