/*
 * Wraps a code, message and detail in a UiError and hands it to the listener's onError at once, on
 * the calling thread.
 */
package app.core;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/** Reports a QQ sign-in failure to the request's listener. */
public final class ListenerErrors {
    private ListenerErrors() {
    }

    public static void notifyError(int code, String message, String detail, IUiListener listener) {
        // A null listener throws NullPointerException here.
        listener.onError(new UiError(code, message, detail));
    }
}
