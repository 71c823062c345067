/*
 * Connects the game's billing and menu calls to the GameInterface SDK. initializeApp must run
 * first, because it stores the activity that the exit, more-games and billing calls pass to the
 * SDK. doBilling turns a billing index into a code from billingText. The SDK's callback then
 * reports the outcome through GJ.BillingCallback as one of the three TYPE constants.
 */
package com.briritor.sdk.gj;

import android.app.Activity;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.briritor.sdk.AbstractGJ;
import com.briritor.sdk.GJ;

public class GJ_CM extends AbstractGJ {

	/**
	 * Set only by initializeApp; until then it is null, and the later SDK calls receive that null.
	 */
	protected Activity m_act;
	
	public void initializeApp( Activity act ){
		GameInterface.initializeApp(act);
		m_act = act;
		Log.i("initializeApp", "initializeApp ..");
	}
	
	public void exitGame(){
		Log.i("exitGame", "before ..");
		GameInterface.exit(m_act, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				Log.i("exitGame", "recall confirm .. start");
				// On confirm the activity finishes first, then the SDK exits the app, and
				// System.exit(0) ends the process.
				m_act.finish();
				GameInterface.exitApp();
				System.exit(0);
				Log.i("exitGame", "recall confirm .. end");
			}			
			@Override
			public void onCancelExit() {
				Log.i("exitGame", "recall cancel ...");
			}
		});
		Log.i("exitGame", "after ..");
	}
	
	public void moreGame(){
		Log.i("moreGame", "moreGame ..");
		System.out.printf("moreGame");
		GameInterface.viewMoreGames(m_act);
		System.out.printf("moreGame--");
	}
	
	public boolean isMusicEnabled(){		
		Log.i("isMusicEnabled", "isMusicEnabled ..");
		return GameInterface.isMusicEnabled();
	}	
	
	/**
	 * Result codes handed to GJ.BillingCallback with the billing index.
	 */
	public final static int TYPE_Success = 1;
	public final static int TYPE_Cancel  = 2;
	public final static int TYPE_Fail    = 3;	
	
	// Billing codes, indexed by billing index
	static public final String[] billingText = {
		"000",
		"001",
		"002",
		"003",
		"004",
		"005",
		"006",
		"007",
		"008",
		"009",
		"010",
		"011",
		"012",
		"013",
		"014",
	};
	
	/**
	 * billingIndex must lie in 0..14, the range of billingText, or the lookup throws
	 * ArrayIndexOutOfBoundsException; the index, not the code, is reported back, e.g. index 3
	 * bills "003" and success calls GJ.BillingCallback(3, TYPE_Success).
	 */
	public void doBilling( boolean useSms, boolean isRepeated, final int billingIndex){
		Log.i("doBilling--", "doBilling-- ..");
		// An empty code means no billing point, so nothing is billed and no callback fires.
		if ( billingText[billingIndex].length() == 0 )
			return;
		GameInterface.doBilling(m_act, true, isRepeated, billingText[billingIndex], "", new GameInterface.BillingCallback(){			
			@Override
			public void onUserOperCancel(String payInfo) {
				GJ.BillingCallback(billingIndex, TYPE_Cancel);
			}
			@Override
			public void onBillingSuccess(String payInfo) {  
				GJ.BillingCallback(billingIndex, TYPE_Success);
			}
			@Override
			public void onBillingFail(String payInfo){
				GJ.BillingCallback(billingIndex, TYPE_Fail);
			}
		});
	}
	
	/**
	 * Asks the SDK about the code at this index, with the same index range as doBilling.
	 */
	public boolean getActivateFlag( int billingIndex ){
		Log.i("billingIndex", "billingIndex");
		return GameInterface.getActivateFlag(billingText[billingIndex]);
	}

}
