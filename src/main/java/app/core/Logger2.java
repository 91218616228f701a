/*
 * Static aliases with no state; both string and resource notices end up in Logger3.toast.
 */
package app.core;

/** A second set of log and notice names; log lines go through Logger3. */
public final class Logger2 {
    private Logger2() {
    }

    public static void log(String... parts) {
        // The parts are joined with single spaces by Logger3.log.
        Logger3.log(parts);
    }

    public static void info(String message) {
        Logger3.info(message);
    }

    public static void warn(String message) {
        Logger3.warn(message);
    }

    /**
     * showToast and showMessage both give a short toast.
     */
    public static void showToast(String message) {
        Logger3.toast(message);
    }

    public static void showMessage(String message) {
        Logger3.toast(message);
    }

    /**
     * All three resource overloads share one path; longDuration picks the toast length.
     */
    public static void showToast(int resId, boolean longDuration) {
        Logger3.toast(resId, longDuration);
    }

    public static void show(int resId, boolean longDuration) {
        Logger3.toast(resId, longDuration);
    }

    public static void toast(int resId, boolean longDuration) {
        Logger3.toast(resId, longDuration);
    }
}
