// Stand-in for the crash reporter's ANR handler: never armed, so no ANR is recorded.
package com.tencent.bugly.proguard;

public class ay {
    public boolean a(boolean start) {
        return false;
    }

    public boolean a(long dumpTime) {
        return true;
    }

    public void a(long dumpTime, String tracePath) {
    }
}
