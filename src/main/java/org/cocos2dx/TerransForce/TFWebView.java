package org.cocos2dx.TerransForce;

import android.app.Activity;

/**
 * Keeps the activity that TerransForce hands it on start.
 */
public class TFWebView {

	private static Activity mActivity = null;

	public static void setActivity(Activity activity) {
		mActivity = activity;
	}
}
