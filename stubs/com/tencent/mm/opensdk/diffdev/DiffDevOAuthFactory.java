// Stand-in for the WeChat SDK's QR sign-in (diffdev), which fetches its QR code from WeChat's servers: no outside
// service here. auth() hands the listener to authForTest when a test has set it (the test plays the WeChat side:
// QR code, scan, auth code); otherwise it reports a network error, as the SDK does when WeChat cannot be reached.
package com.tencent.mm.opensdk.diffdev;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class DiffDevOAuthFactory {
    public static final int VERSION_1 = 1;
    public static final int MAX_SUPPORTED_VERSION = 1;

    /** Set only by a test: receives the listener of each auth() and decides what it is told. */
    public static volatile Consumer<OAuthListener> authForTest;

    private DiffDevOAuthFactory() {
    }

    public static IDiffDevOAuth getDiffDevOAuth() {
        return getDiffDevOAuth(VERSION_1);
    }

    public static IDiffDevOAuth getDiffDevOAuth(int version) {
        return new IDiffDevOAuth() {
            private final List<OAuthListener> listeners = new ArrayList<>();
            private boolean running;

            @Override
            public boolean auth(String appId, String scope, String nonceStr, String timestamp, String signature, OAuthListener listener) {
                if (running || appId == null || signature == null) return false;
                running = true;
                addListener(listener);
                Consumer<OAuthListener> hook = authForTest;
                if (hook != null) {
                    hook.accept(listener);
                } else {
                    // The network error reaches the listener before auth() returns, whereas the
                    // SDK fetches the QR code in the background and reports the outcome later.
                    listener.onAuthFinish(OAuthErrCode.WechatAuth_Err_NetworkErr, null);
                }
                return true;
            }

            @Override
            public boolean stopAuth() {
                boolean was = running;
                running = false;
                return was;
            }

            @Override
            public void addListener(OAuthListener listener) {
                if (listener != null && !listeners.contains(listener)) listeners.add(listener);
            }

            @Override
            public void removeListener(OAuthListener listener) {
                listeners.remove(listener);
            }

            @Override
            public void removeAllListeners() {
                listeners.clear();
            }

            @Override
            public void detach() {
                listeners.clear();
                running = false;
            }
        };
    }
}
