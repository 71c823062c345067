package com.briritor.sdk;

import android.app.Activity;

/**
 * Billing adapter of one channel; the main activity creates it and calls initializeApp first.
 */
public abstract class AbstractGJ {

	public abstract void initializeApp( Activity act );

	public abstract void exitGame();

	public abstract void moreGame();

	public abstract boolean isMusicEnabled();

	/**
	 * The shown adapters report the outcome through GJ.BillingCallback, with this same
	 * billingIndex.
	 */
	public abstract void doBilling( boolean useSms, boolean isRepeated, int billingIndex );

	public abstract boolean getActivateFlag( int billingIndex );
}
