// Stand-in for the crash reporter's internal logger: writes to android.util.Log.
package com.tencent.bugly.proguard;

import android.util.Log;

public class al {
    public static boolean a(Class<?> source, String format, Object... args) {
        Log.d("CrashReport", source.getSimpleName() + ": " + String.format(format, args));
        return true;
    }

    public static boolean a(Throwable error) {
        Log.w("CrashReport", error);
        return true;
    }

    public static boolean c(String format, Object... args) {
        Log.i("CrashReport", String.format(format, args));
        return true;
    }

    public static boolean d(String format, Object... args) {
        Log.w("CrashReport", String.format(format, args));
        return true;
    }

    public static boolean e(String format, Object... args) {
        Log.e("CrashReport", String.format(format, args));
        return true;
    }
}
