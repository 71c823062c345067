/*
 * Stand-in for China Mobile's game community SDK (a sign-in service, not rebuilt here): each call
 * writes what it was handed to Android's log under the tag "GameCommunity".
 */
package cn.emagsoftware.gamecommunity.api;

import android.app.Activity;
import android.util.Log;

public class GameCommunity {

	private static final String TAG = "GameCommunity";

	public static void initializeSDK(Activity act, String appName, String key, String secret,
			String appId, String packageName) {
		Log.i(TAG, "initializeSDK " + appName + " " + key + " " + secret + " " + appId + " " + packageName);
	}

	public static void launchGameCommunity(Activity act) {
		Log.i(TAG, "launchGameCommunity " + act);
	}

	public static void launchGameRecommend(Activity act) {
		Log.i(TAG, "launchGameRecommend " + act);
	}

	public static void commitScoreWithRank(Activity act, String rankId, int score) {
		Log.i(TAG, "commitScoreWithRank " + rankId + " " + score);
	}

	public static void exit() {
		Log.i(TAG, "exit");
	}
}
