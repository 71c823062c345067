/*
 * Checks that starting the main activity hands the activity to the billing adapter and the
 * community settings to the community adapter. Both results are read back from Android's log, in
 * the order the SDK calls wrote them.
 */
package com.briritor.fennuyuanshiren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.briritor.sdk.ShadowGJ;
import com.briritor.sdk.gj.GJ_CM;
import com.briritor.sdk.gj.LinkNet_CM;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGJ.class)
public class AndroidZuQiuTest {

	@Test
	public void startInitializesTheChannelAdapters() {
		// The adapters are static fields filled when the class loads, so the test puts fresh ones
		// in before building the activity; onCreate uses whichever objects are there.
		AndroidZuQiu.s_gj = new GJ_CM();
		LinkNet_CM linkNet = new LinkNet_CM();
		AndroidZuQiu.s_linkNet = linkNet;
		AndroidZuQiu act = Robolectric.buildActivity(AndroidZuQiu.class).setup().get();

		assertSame(act, Cocos2dxActivity.getActivity());
		assertEquals("com.briritor.fennuyuanshiren", act.getPackageName());
		assertEquals("initializeApp " + act, ShadowLog.getLogsForTag("GameInterface").get(0).msg);
		linkNet.login();
		// The values onCreate passed to setConfig are expected in the first community log entry
		// once login has run: the four settings and then the package name, joined by spaces.
		assertEquals("initializeSDK YOUR_COMMUNITY_APPNAME YOUR_COMMUNITY_KEY YOUR_COMMUNITY_SECRET"
				+ " YOUR_COMMUNITY_APPID com.briritor.fennuyuanshiren",
				ShadowLog.getLogsForTag("GameCommunity").get(0).msg);
	}
}
