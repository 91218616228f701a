/*
 * Interface fields are implicitly public static final, so strict and errorHandler are shared
 * constants. The default handler only logs the throwable under the tag SafeRunnable.
 */
package app.core;

import android.util.Log;

/**
 * Work for the app's executors. The executor runs it without strict network checks (strict is
 * off) and reports anything it throws to errorHandler, which logs it.
 */
public interface SafeRunnable extends Runnable {
    boolean strict = false;

    ErrorHandler errorHandler = error -> Log.e("SafeRunnable", "Request threw uncaught throwable", error);

    /** Receives what a task threw. */
    interface ErrorHandler {
        void onError(Throwable error);
    }
}
