// Stand-in for the SY channel SDK's entry point (sign-in and billing are not rebuilt): init
// answers the platform's listener with 1, "initialised".
package com.sy.framework;

import android.app.Activity;

import com.sy.framework.platform.SYSDKPlatform;

import java.util.HashMap;
import java.util.Map;

public class SYSDK {

    private static final SYSDK sInstance = new SYSDK();

    public static SYSDK getInstance() {
        return sInstance;
    }

    public void setDebug(boolean debug) {
    }

    public void init(Activity activity, Map<String, String> params) {
        SYSDKPlatform.getInstance().callBack(1, new HashMap<String, String>());
    }
}
