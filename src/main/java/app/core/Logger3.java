/*
 * Logcat lines under one tag, and toasts posted to a main-thread handler so any thread may request
 * them.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.accessibilty.selecttospeak.SelectToSpeakService;

/** App log lines (logcat) and short user notices (toasts posted to the main thread). */
public final class Logger3 {
    /**
     * Every line logged here uses this one tag.
     */
    private static final String TAG = "app";
    /**
     * Private constructor plus this instance make getDefault the only way to get one.
     */
    private static final Logger3 DEFAULT = new Logger3();
    /**
     * Built from the main looper, so this handler posts to the main thread whatever thread first
     * loads the class.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Public and mutable; it stays null until some code assigns it.
     */
    public static SelectToSpeakService service;

    private Logger3() {
    }

    public static Logger3 getDefault() {
        return DEFAULT;
    }

    public static SelectToSpeakService selectToSpeakService() {
        return service;
    }

    public static void log(String... parts) {
        // Parts are joined with single spaces: log("a", "b") writes "a b", and no parts writes an
        // empty line.
        Log.d(TAG, String.join(" ", parts));
    }

    public static void debug(String... parts) {
        Log.d(TAG, String.join(" ", parts));
    }

    public static void logDebug(String first, String second) {
        debug(first, second);
    }

    /**
     * Both hs overloads log at debug level, the second with the throwable's stack trace.
     */
    public static void hs(String message) {
        Log.d(TAG, message);
    }

    public static void hs(String message, Throwable error) {
        Log.d(TAG, message, error);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void i(String message) {
        info(message);
    }

    public static void logInfo(String message) {
        info(message);
    }

    public static void logEvent(String message) {
        info(message);
    }

    public static void logMessage(String message) {
        info(message);
    }

    /**
     * The varargs are joined like log's, but logged at warning level.
     */
    public static void warn(String... parts) {
        Log.w(TAG, String.join(" ", parts));
    }

    public static void w(String message) {
        warn(message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void e(String message) {
        error(message);
    }

    public static void toast(String message) {
        // Posting, instead of showing directly, lets background threads call this.
        MAIN.post(() -> ToastFeedback.showToast(message, false));
    }

    public static void show(String message) {
        toast(message);
    }

    public static void toast(int resId, boolean longDuration) {
        Context context = AppContextHolder.context;
        // The text is looked up on the calling thread before posting; with no context held,
        // message is null.
        String message = context == null ? null : context.getString(resId);
        MAIN.post(() -> ToastFeedback.showToast(message, longDuration));
    }

    public static void showToast(int resId, boolean longDuration) {
        toast(resId, longDuration);
    }

    public static void show(int resId, boolean longDuration) {
        toast(resId, longDuration);
    }
}
