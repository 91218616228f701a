/*
 * A static entry point that forwards all four arguments unchanged to AudioClipper.showCommonDialog
 * and adds no checks of its own.
 */
package app.core;

import android.content.Context;

/** Shows a confirm dialog with the given content and button set-up; the callback gets the choice. */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void showConfirmDialog(Context context, String content, AlertDialogBuilder config, Action2 onCallback) {
        AudioClipper.showCommonDialog(context, content, config, onCallback);
    }
}
