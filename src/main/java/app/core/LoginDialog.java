/*
 * A Dialog subclass whose show reports an error to its listener in place of showing a window.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import com.tencent.tauth.UiError;

/**
 * The QQ web sign-in dialog. The QQ sign-in service is not part of this build, so showing it reports a sign-in
 * error to its listener instead of opening the page: nobody gets signed in through it.
 */
public final class LoginDialog extends Dialog {
    /**
     * Public fields the creator fills in before calling show.
     */
    public boolean cancelOnTouch;
    public long startDelay;
    public long timeoutMillis;
    public Activity ownerActivity;
    public String appId;
    public AuthListener authListener;
    public Handler handler;
    public String action;
    public Object webSecurity;
    public String retryUrl;

    public LoginDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void show() {
        // super.show is never called, so no window appears; with a null authListener the call has
        // no effect at all.
        if (authListener != null) {
            // The error carries retryUrl as its detail, null when that field was never set.
            authListener.onError(new UiError(-6, "QQ sign-in is not available", retryUrl));
        }
    }
}
