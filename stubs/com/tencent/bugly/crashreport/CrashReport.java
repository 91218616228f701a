// Stand-in for Bugly's CrashReport: accepts the calls and records nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }

    public static void setUserId(String userId) {
    }
}
