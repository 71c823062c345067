/*
 * Reports whether the lock screen is restricting input by querying the system KeyguardManager
 * through the current Cocos2dx activity, and logs when it is.
 */
package org.cocos2dx.lib.fix;

import android.app.KeyguardManager;
import android.content.Context;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class FixFunction {
    /**
     * 判断是否处于锁屏状态
     */
    public static boolean isKeyGuard(Cocos2dxRenderer rd){
        KeyguardManager keyguardManager = (KeyguardManager)Cocos2dxActivity.getActivity()
                .getSystemService(Context.KEYGUARD_SERVICE);
        // True while the keyguard restricts input, such as when the lock screen is showing.
        boolean result = keyguardManager.inKeyguardRestrictedInputMode();
        if (result){
            Log.i("isKeyGuard","key guard ..");

        }
        return result;

    }
}
