// Stand-in for the crash reporter's broadcast receiver: one instance with its context and filter; it handles nothing.
package com.tencent.bugly.proguard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class aq extends BroadcastReceiver {
    private static final aq instance = new aq();
    private final IntentFilter filter = new IntentFilter();
    private Context context;

    public static aq b() {
        return instance;
    }

    public static Context b(aq receiver) {
        return receiver.context;
    }

    public static IntentFilter a(aq receiver) {
        return receiver.filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
