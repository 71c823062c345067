/*
 * Checks that FixFunction.isKeyGuard follows the keyguard's restricted-input mode, switched on and
 * off through Robolectric's keyguard shadow once the main activity is running.
 */
package org.cocos2dx.lib.fix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;

import com.briritor.fennuyuanshiren.AndroidZuQiu;
import com.briritor.sdk.ShadowGJ;

import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowKeyguardManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGJ.class)
public class FixFunctionTest {

	@Test
	public void keyGuardAnswersTheRunningActivitysLockState() {
		// The activity is started before the check; each renderer passed in is a plain new object
		// with no state of its own.
		AndroidZuQiu act = Robolectric.buildActivity(AndroidZuQiu.class).setup().get();
		ShadowKeyguardManager keyguard = shadowOf((KeyguardManager) act.getSystemService(Context.KEYGUARD_SERVICE));
		keyguard.setinRestrictedInputMode(true);
		// Both checks read the same keyguard shadow, so the answer changes with the mode alone.
		assertTrue(FixFunction.isKeyGuard(new Cocos2dxRenderer()));
		keyguard.setinRestrictedInputMode(false);
		assertFalse(FixFunction.isKeyGuard(new Cocos2dxRenderer()));
	}
}
