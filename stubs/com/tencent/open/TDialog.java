// Stand-in for the sign-in SDK's web dialog: sign-in is not available here, so showing it reports an error.
package com.tencent.open;

import android.app.Dialog;
import android.content.Context;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class TDialog extends Dialog {
    private final IUiListener listener;
    private final String url;

    public TDialog(Context context, String action, String url, IUiListener listener, Object token) {
        super(context);
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void show() {
        if (listener != null) {
            listener.onError(new UiError(-6, "sign-in is not available", url));
        }
    }
}
