package com.briritor.sdk;

/**
 * JNI entry of the game's native code (loaded by the cocos2d-x engine, not in this repository):
 * every billing result goes back to the game here.
 */
public class GJ {

	/**
	 * type is one of the adapters' TYPE_Success, TYPE_Fail or TYPE_Cancel values.
	 */
	public static native void BillingCallback( int billingIndex, int type );
}
