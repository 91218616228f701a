/*
 * Owns one DialogState, created along with the dialog, and forwards show calls to DialogState's
 * static show with that state. Every call on the same SaveAsDialog therefore reuses the same
 * dialog state.
 */
package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function2;

/** The "save as" file-name dialog; it is the file-name dialog of {@link DialogState}. */
public final class SaveAsDialog {
    public final DialogState state = new DialogState();

    /** As DialogState.show: mask holds the Kotlin default-argument bits. */
    public static void show$default(SaveAsDialog dialog, Context context, String defaultFileName, String dirPath,
                                    String sourceFileName, String tipTitle, boolean cancelable, boolean allowOverwrite,
                                    Function2 callback, int mask) {
        // mask is passed on untouched, so its default-argument bits are read only by
        // DialogState.show; all other arguments are forwarded in the same order.
        DialogState.show(dialog.state, context, defaultFileName, dirPath, sourceFileName, tipTitle, cancelable,
                allowOverwrite, callback, mask);
    }
}
