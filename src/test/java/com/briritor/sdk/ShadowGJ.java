package com.briritor.sdk;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stands in for the game's native side of GJ and records each billing result it is handed. */
@Implements(GJ.class)
public class ShadowGJ {

	/**
	 * This list is static, so entries remain across tests until a test clears it.
	 */
	public static final List<String> calls = new ArrayList<String>();

	@Implementation
	protected static void BillingCallback(int billingIndex, int type) {
		calls.add(billingIndex + ":" + type);
	}
}
