/*
 * Bills through the Unicom Utils SDK. initializeApp stores the activity and initialises the SDK.
 * doBilling queues a message whose what is the billing index on mHandler. The handler looks up the
 * pay alias and calls pay. The result listener maps the SDK flag to a TYPE code for
 * GJ.BillingCallback and shows a toast for most outcomes. The other AbstractGJ methods do nothing
 * or return false.
 */
package com.briritor.sdk.unicom;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.briritor.sdk.AbstractGJ;
import com.briritor.sdk.GJ;
import com.unicom.dcLoader.Utils;

public class GJ_Unicom extends AbstractGJ{
	
	public final static int TYPE_Success = 1;
	public final static int TYPE_Cancel  = 2;
	public final static int TYPE_Fail    = 3;
	
	/**
	 * Index 0 is empty, so billing index 0 is dropped without a callback; usable indices are
	 * 1..15.
	 */
	protected static String[] payAliasList = new String[]{
		"",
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
		"015",
	};
	
	protected Activity thisActivity;
	@Override
	public void initializeApp(Activity act) {
		Log.i("initializeApp", "init ......");
		thisActivity=act;
		Utils.getInstances().initSDK(thisActivity, 0);
	}

	@Override
	public void exitGame() {
		
	}
	@Override 
	public void moreGame() {
		
	}
	@Override
	public boolean isMusicEnabled() {
		return false;
	}
	
	@Override
	public void doBilling(boolean useSms, boolean isRepeated, int billingIndex) {
		Log.i("doBilling", "doBilling  ... ");
		Message msg = new Message();
		msg.what = billingIndex;
		Log.i("billingIndex", "billingIndex  ... " + msg.what);
		// sendMessage queues the message, so billing starts later on the handler's thread, not
		// inside this call.
		mHandler.sendMessage(msg);
	}
	/**
	 * A Handler built without a Looper argument binds to the constructing thread's Looper, which
	 * that thread must have.
	 */
	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			
			// Out-of-range indices are ignored with no callback.
			if (msg.what >= 0 && msg.what < payAliasList.length)
			{
				String payAlias = payAliasList[msg.what];
				
				Log.i("payAliasList", "payAliasList" + " ... end ");
				if ( payAlias.length() == 0 )
					return ;
				

				Log.i("payAlias", "payAlias" + " ... end ");
				Log.i(" msg.what", " msg.what" + "  ... " +  msg.what); 
				// Copied to a final local so the anonymous listener can report the index.
				final int msgwhat=msg.what;
				Log.i("msgwhat", "msgwhat" + "  ... " + msgwhat);
				
				Utils.getInstances().pay(thisActivity, payAlias,
						new Utils.UnipayPayResultListener() {

							@Override
							public void PayResult(String arg0, int flag, String arg2) {
								// Flags 9 and 15 succeed, 2 and 6 fail, 3 cancels, and any other
								// flag produces no callback; e.g. flag 2 for index 4 calls
								// GJ.BillingCallback(4, TYPE_Fail).
								if(flag == 9)
								{
									Toast.makeText(thisActivity, "支付成功",
											1000).show();
									GJ.BillingCallback(  msgwhat, TYPE_Success );
								}
								if(flag == 15)
								{
									Toast.makeText(thisActivity, "支付成功",
											1000).show();
									GJ.BillingCallback(  msgwhat, TYPE_Success );
								}
								else if(flag == 2)
								{
									Toast.makeText(thisActivity, "支付失败",
											1000).show();
									GJ.BillingCallback( msgwhat, TYPE_Fail );
									
								}
								else if(flag == 3)
								{
									Toast.makeText(thisActivity, "支付取消",
											1000).show();	
									GJ.BillingCallback( msgwhat, TYPE_Cancel  );
									
								}
								else if(flag == 6)
								{
									
									GJ.BillingCallback( msgwhat, TYPE_Fail  );
								}
								
							}
						});
			}
		}
	};

	@Override
	public boolean getActivateFlag(int billingIndex) {
		return false;
	}
}
