/*
 * Static pass-throughs: show forwards to Logger3.toast and showString forwards to
 * ErrorLog.showString, each adding no logic of its own.
 */
package app.core;

/** Toasts of string resources. */
public final class MessageHelper {
    private MessageHelper() {
    }

    public static void show(int resId, boolean longDuration) {
        Logger3.toast(resId, longDuration);
    }

    public static void showString(int resId, String expression) {
        ErrorLog.showString(resId, expression);
    }
}
