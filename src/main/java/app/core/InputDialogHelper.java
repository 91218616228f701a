/*
 * Static-only wrapper that opens a new CommonInputDialog on each call and bridges the dialog's
 * Kotlin result callback to the app's Action2 listener.
 */
package app.core;

import android.content.Context;

import com.ab.main.ui.bean.vo.CommonInputParam;
import com.ab.main.ui.dialog.CommonInputDialog;

import kotlin.Unit;

/**
 * Shows the common bottom input dialog (title, hint, default text and cancelability from {@code param}); the
 * confirmed text goes to {@code listener}.
 */
public final class InputDialogHelper {
    private InputDialogHelper() {
    }

    public static void show(Context context, CommonInputParam param, Action2 listener) {
        // The lambda returns Unit because the dialog expects a Kotlin function; the listener's own
        // return value is discarded.
        new CommonInputDialog().showCommonInput(context, param, text -> {
            listener.invoke(text);
            return Unit.INSTANCE;
        });
    }
}
