// Stand-in for the crash reporter's start-up: nothing is started.
package com.tencent.bugly.proguard;

import android.content.Context;

import com.tencent.bugly.BuglyStrategy;

public class s {
    public static void b(Context context, BuglyStrategy strategy) {
    }
}
