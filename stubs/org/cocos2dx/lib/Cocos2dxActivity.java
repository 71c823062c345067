/*
 * Stand-in for the cocos2d-x engine's activity (the engine is not rebuilt here): it only keeps the
 * running instance for getActivity().
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

	private static Activity s_activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		s_activity = this;
	}

	public static Activity getActivity() {
		return s_activity;
	}
}
