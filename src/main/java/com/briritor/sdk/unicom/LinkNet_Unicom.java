/*
 * Implements every AbstractLinkNet method as a no-op. Each boolean query returns false, so callers
 * see no login, no connection and scores that are never uploaded.
 */
package com.briritor.sdk.unicom;

import android.app.Activity;

import com.briritor.sdk.AbstractLinkNet;

public class LinkNet_Unicom extends AbstractLinkNet{

	public void setConfig(Activity a, String appName, String key, String secret, String  appId, String packageName){

	}
	
	public void enterQQ() {
		
	}
	
	public void enterQP() {
		
	}
	

	public boolean askUpLoadScore( int score ) {
		return false;
	}
   
	public void login(){
		
	}	
	public void exit(){
	
	}

	public boolean isLogin(){
		return false;
	}
	

	public boolean isMobileConnectionOpen() {
		return false;
	}
	
}
