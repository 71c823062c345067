package com.briritor.sdk;

import android.app.Activity;

/**
 * Game community adapter of one channel; the main activity creates it and calls setConfig first.
 */
public abstract class AbstractLinkNet {

	public abstract void setConfig(Activity a, String appName, String key, String secret, String appId, String packageName);

	public abstract void enterQQ();

	public abstract void enterQP();

	public abstract boolean askUpLoadScore( int score );

	public abstract void login();

	public abstract void exit();

	public abstract boolean isLogin();

	/**
	 * In LinkNet_CM this also answers true for a connected Wi-Fi network.
	 */
	public abstract boolean isMobileConnectionOpen();
}
