// Stand-in for Bugly's CrashReport (the real SDK uploads to its vendor's servers): it only
// keeps the app id it was initialised with.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    private static String sAppId = null;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        sAppId = appId;
    }

    public static String getAppId() {
        return sAppId;
    }
}
