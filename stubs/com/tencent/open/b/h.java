// Stand-in for the QQ sign-in SDK's report collector (h.a() is its singleton): the SDK sends these timings to
// Tencent's statistics server; here nothing is sent.
package com.tencent.open.b;

public class h {
    private static final h INSTANCE = new h();

    public static h a() {
        return INSTANCE;
    }

    /** Records one SDK action: name, time, sizes, result code, app id and whether it was a retry. */
    public void a(String action, long time, long requestSize, long responseSize, int resultCode, String appId, boolean retry) {
    }
}
