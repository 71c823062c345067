/*
 * Opens the GameCommunity SDK's community, recommendations and score upload, each behind a single
 * login flag. setConfig supplies the app details, and login passes them to initializeSDK and marks
 * the session as logged in. Each entry point calls login on its first use and does nothing else.
 * The requested action only runs on a later call. The network check reads the Cocos2dx activity
 * rather than the stored one.
 */
package com.briritor.sdk.gj;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import cn.emagsoftware.gamecommunity.api.GameCommunity;

import com.briritor.sdk.AbstractLinkNet;

import org.cocos2dx.lib.Cocos2dxActivity;

public class LinkNet_CM extends AbstractLinkNet{

	/**
	 * Filled by setConfig, which must run before login because login passes these to
	 * initializeSDK.
	 */
	private Activity m_activity;
	private String m_appName;
	private String m_key;
	private String m_secret;
	private String m_appId;
	private String m_packageName;

	/**
	 * Set true right after initializeSDK and never reset here, not even by exit.
	 */
	private boolean m_isLogined = false;

	private boolean m_isUserHasLogined = false;

	private boolean m_isLogining = false;

	private int m_scoreAttemptCount = 0;

	public void setConfig(Activity a, String appName, String key, String secret, String appId, String packageName){
		m_activity = a;
		m_appName  = appName;
		m_key      = key;
		m_secret   = secret;
		m_appId    = appId;
		m_packageName = packageName;
	}
	
	/**
	 * Before login this call only logs in; the community opens on the next call.
	 */
	public void enterQQ() {
		if (!m_isLogined){
			Log.i("enterQQ", "enterQQ ..");
			login();
			Log.i("~login", "~login ..");
		}else{
			GameCommunity.launchGameCommunity(m_activity);
		}
		Log.i("login1", "login1 ..");
	}
	
	public void enterQP() {
		if (!m_isLogined){
			Log.i("enterQP", "enterQP ..");
			login();
		}else{
			// Recommendations open only when mobile or wifi is connected, otherwise the call does
			// nothing.
			if ( isMobileConnectionOpen() )
				GameCommunity.launchGameRecommend( m_activity );
		}
		Log.i("login2", "login2 ..");
	}
	
	/**
	 * Returns true only when the score was committed; before login the call logs in and returns
	 * false, so the caller must send the score again.
	 */
	public boolean askUpLoadScore( int score ) {
		boolean flag = false;
		if (!m_isLogined){
			Log.i("m_isLogined", "m_isLogined ..");
			login();
		}
		else{//Upload score
			GameCommunity.commitScoreWithRank(m_activity, "0", score);
			flag = true;
			Log.i("login3", "login3 ..");
		}
		return flag;
	}
   
	 
	
	public void login(){
		Log.i("login", "login ..");
		GameCommunity.initializeSDK(m_activity,m_appName,m_key,m_secret, m_appId, m_packageName);
		m_isLogined = true;
		Log.i("login--", "login-- ..");
	}
	
	public void exit(){
		Log.i("exit--", "exit-- ..");
		GameCommunity.exit();
	}


	public boolean isLogin(){
		Log.i("isLogin--", "isLogin-- ..");
		return m_isLogined;
	}
	 
	  
	
	/**
	 * 
	 * return true: is connected, else is not connected
	 */
	public boolean isMobileConnectionOpen() {
		Log.i("isMobileConnectionOpen--", "isMobileConnectionOpen-- ..");
		// Uses the Cocos2dx activity, so this check does not depend on setConfig.
		ConnectivityManager cm = (ConnectivityManager) Cocos2dxActivity.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		Log.i("isMobileConnectionOpen--2", "isMobileConnectionOpen-- ..2");
		NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI); 
		Log.i("isMobileConnectionOpen--3", "isMobileConnectionOpen-- ..3");
		// Devices without a mobile or wifi radio report no network info
		return (netInfo != null && netInfo.isConnected())
				|| (wifiNetInfo != null && wifiNetInfo.isConnected());
	}
}
