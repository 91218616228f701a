// Stand-in for Bugly's native crash handler: no native handler is installed, so SIGQUIT is left as it is.
package com.tencent.bugly.crashreport.crash.jni;

public class NativeCrashHandler {
    private static final NativeCrashHandler INSTANCE = new NativeCrashHandler();

    public static NativeCrashHandler getInstance() {
        return INSTANCE;
    }

    public void unBlockSigquit(boolean unblock) {
    }
}
