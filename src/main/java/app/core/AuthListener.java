package app.core;

import android.app.Dialog;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/** Listener of a QQ sign-in web dialog: passes the first outcome on to the caller's listener and closes the dialog. */
public final class AuthListener implements IUiListener {
    private final Dialog dialog;
    public final String appId;
    private IUiListener listener;

    public AuthListener(Dialog dialog, String appId, IUiListener listener) {
        this.dialog = dialog;
        this.appId = appId;
        this.listener = listener;
    }

    @Override
    public void onComplete(Object response) {
        IUiListener target = take();
        if (target != null) {
            target.onComplete(response);
        }
    }

    @Override
    public void onError(UiError error) {
        IUiListener target = take();
        if (target != null) {
            target.onError(error);
        }
    }

    @Override
    public void onCancel() {
        IUiListener target = take();
        if (target != null) {
            target.onCancel();
        }
    }

    private IUiListener take() {
        IUiListener target = listener;
        listener = null;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        return target;
    }
}
