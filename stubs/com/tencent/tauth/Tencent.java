// Stand-in for the QQ sign-in SDK's Tencent: no real sign-in; login reports cancel unless a test has set loginForTest.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import java.util.function.Consumer;

public class Tencent {
    /** Set only by a test: receives the listener of each login and decides what it is told. */
    public static volatile Consumer<IUiListener> loginForTest;

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        // Always false here, since no token is ever kept, whereas the SDK reports true once a
        // login has stored a valid session.
        return false;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        Consumer<IUiListener> hook = loginForTest;
        if (hook != null) {
            hook.accept(listener);
        } else {
            listener.onCancel();
        }
    }
}
