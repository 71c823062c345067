package com.briritor.fennuyuanshiren;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.briritor.sdk.AbstractGJ;
import com.briritor.sdk.AbstractLinkNet;
import com.briritor.sdk.gj.GJ_CM;
import com.briritor.sdk.gj.LinkNet_CM;
import com.briritor.sdk.gjmm.GJMM_CM;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's main activity; it creates the channel's billing and community adapters.
 */
public class AndroidZuQiu extends Cocos2dxActivity {

	// The channel's adapters; a channel build names its own here (GJMM_CM, or GJ_Unicom with
	// LinkNet_Unicom).
	public static AbstractGJ s_gj = new GJ_CM();
	public static AbstractLinkNet s_linkNet = new LinkNet_CM();

	/**
	 * Set in onCreate and null until then; a message sent to it earlier fails.
	 */
	public static Handler s_handler;

	/**
	 * Passed to setConfig as they are; the tests compare them word for word in the logged sign-in
	 * line.
	 */
	final protected String APPNAME = "YOUR_COMMUNITY_APPNAME";
	final protected String KEY = "YOUR_COMMUNITY_KEY";
	final protected String SECRET = "YOUR_COMMUNITY_SECRET";
	final protected String APPID = "YOUR_COMMUNITY_APPID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		s_handler = new Handler() {
			public void handleMessage(Message msg) {
				// 12000: GJMM_CM places an MM order for the billing index in arg1.
				if (msg.what == 12000) {
					// This cast throws ClassCastException unless s_gj is a GJMM_CM, and arg1 must
					// be a valid index into both billing arrays.
					GJMM_CM mm = (GJMM_CM) s_gj;
					mm.purchase.order(AndroidZuQiu.this, GJMM_CM.billingText[msg.arg1],
							GJMM_CM.billingNum[msg.arg1], mm.listener);
				}
			}
		};
		s_gj.initializeApp(this);
		s_linkNet.setConfig(this, APPNAME, KEY, SECRET, APPID, getPackageName());
	}
}
