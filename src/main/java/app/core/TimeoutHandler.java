/*
 * Acts only on MSG_TIMEOUT and ignores every other message. Messages are handled on the looper
 * given to the constructor.
 */
package app.core;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.tauth.UiError;

/** Handler of a sign-in dialog: a timeout message closes the dialog and reports a timeout error to the listener. */
public final class TimeoutHandler extends Handler {
    public static final int MSG_TIMEOUT = 1;

    public final Dialog dialog;
    public final AuthListener listener;

    public TimeoutHandler(Dialog dialog, AuthListener listener, Looper looper) {
        super(looper);
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_TIMEOUT) {
            // Dismissing first means the listener receives the error after the dialog is already
            // gone.
            dialog.dismiss();
            // Sends error code -8 with a null detail.
            listener.onError(new UiError(-8, "sign-in timed out", null));
        }
    }
}
