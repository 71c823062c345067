/*
 * Runs purchases through the mm Purchase SDK. initializeApp builds the result listener, sets the
 * app credentials on the Purchase singleton and initialises it with that listener. doBilling
 * stores the index in a static field and hands the app's handler a message with what 12000 and
 * arg1 holding the index. onBillingFinish reports the stored index back through
 * GJ.BillingCallback: codes 102 and 104 count as success and every other code as failure. Exit and
 * more-games do nothing, and music and activation queries always return true.
 */
package com.briritor.sdk.gjmm;

import android.app.Activity;
import android.os.Message;
import android.util.Log;

import com.briritor.fennuyuanshiren.AndroidZuQiu;
import com.briritor.sdk.AbstractGJ;
import com.briritor.sdk.GJ;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class GJMM_CM extends AbstractGJ {
	
	protected Activity m_act;
	final protected static String TAG = "GJMM_CM";
	
	/**
	 * Credentials passed to purchase.setAppInfo in initializeApp.
	 */
	final protected String APPID = "YOUR_MM_APPID"; 
	final protected String APPKEY = "YOUR_MM_APPKEY";
	
	public static final int TYPE_Success = 1;
	public static final int TYPE_Cancel = 2;
	public static final int TYPE_Fail = 3;	
	
	static public final String[] billingText = {
		"00000000000000",
		"30000843795301",
		"30000843795302",
		"30000843795303",
		"30000843795304",
		"30000843795305",
		"30000843795306",
		"30000843795307",
		"30000843795308",
		"30000843795309",
		"30000843795310",
	};
	
	static public final int[] billingNum = {
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1,
		1
	};

	public OnPurchaseListener listener=null;
    public Purchase purchase=null;

	/**
	 * Shared by doBilling and the listener; a second doBilling before the first finishes makes
	 * both results report the second index.
	 */
	public static int s_last_billingIndex = 0;

	public GJMM_CM() {
		listener=null;
	    purchase=null;
	}
    
	@Override
	public void initializeApp(Activity act) {
		m_act = act;
		
	    listener=new OnPurchaseListener(){
	    	  public void onAfterApply() {
	    	  }
	    	  public void onAfterDownload(){
	    	  }
	    	  public void onBeforeApply(){
	    	  }
	    	  public void onBeforeDownload(){
	    	  }
	    	  // Cancel is never reported from here: only 102 and 104 succeed, and any other code
	    	  // fails with the reason text from Purchase.getReason.
	    	  public void onBillingFinish(int code, HashMap objdata) {
	    		Log.d(TAG, "billing finish, status code = " + code);
				String result="订购结果：订购成功";
				AndroidZuQiu.s_handler.obtainMessage(10001);
	    		switch(code){
	    		case 102:
	    		case 104:
	    			// Each of the five fields is appended only when present and non-blank; the
	    			// built text is only printed to standard output.
	    			if(null!=objdata){	    				
	    				String temp = (String)objdata.get("LeftDay");
	    				if(null!=temp&&temp.trim().length()!=0){
		    				result+=",剩余时间 ： "+temp;
	    				}	    						    			
	    				temp = (String)objdata.get("OrderId");
	    				if(null!=temp&&temp.trim().length()!=0){
		    				result+=",OrderID ： "+temp;
	    				}	    						    			
	    				temp = (String)objdata.get("Paycode");
	    				if(null!=temp&&temp.trim().length()!=0){
		    				result+=",Paycode:"+temp;
	    				}	    						    			
	    				temp = (String)objdata.get("TradeID");
	    				if(null!=temp&&temp.trim().length()!=0){
		    				result+=",tradeID:"+temp;
	    				}
	    				temp = (String)objdata.get("OrderType");
	    				if(null!=temp&&temp.trim().length()!=0){
		    				result+=",ORDERTYPE:"+temp;
	    				}
	    			}
	    			GJ.BillingCallback(s_last_billingIndex, TYPE_Success);
	    			break;
	    		default:
	    			result="订购结果："+Purchase.getReason(code);
	    			GJ.BillingCallback(s_last_billingIndex, TYPE_Fail);
	    			break;
	    		}
	    		System.out.println(result);
	    	  }
	    	  public void onInitFinish(int code) {
	    		  
	    	  }
	    	  public void onQueryFinish(int code, HashMap objdata){
	    	  }
	    	  public void onUnsubscribeFinish(int code){	    		  
	    	  }
	    }; 
		
		this.purchase=Purchase.getInstance();
		try {
		    purchase.setAppInfo(APPID, APPKEY);		    	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Log.i("initializeApp", "initializeApp ..");
		purchase.init(act, listener);		
	}

	@Override
	public void exitGame() {

	}

	@Override
	public void moreGame() {

	}

	@Override
	public boolean isMusicEnabled() {
		return true;
	}

	@Override
	public void doBilling(boolean useSms, boolean isRepeated, int billingIndex) {
		// Stored before dispatch so the listener can report against this index.
		s_last_billingIndex  = billingIndex;
		Log.i("doBilling", "Message m = new Message() ..");
		Message m = new Message();
		Log.i("doBilling", "Message m = new Message() ..1111111111");
		m.what = 12000;
		Log.i("doBilling", "Message m = new Message() ..22222222222");
		m.arg1 = billingIndex;
		Log.i("doBilling", "Message m = new Message() ..3333333333");
		// dispatchMessage runs the handler's handling on the calling thread before returning,
		// unlike sendMessage.
		AndroidZuQiu.s_handler.dispatchMessage(m);
		Log.i("doBilling", "Message m = new Message() ..44444444444444444");
	}

	@Override
	public boolean getActivateFlag(int billingIndex) {
		return true;
	}
}
