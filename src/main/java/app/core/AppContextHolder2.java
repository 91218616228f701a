/*
 * Lazily takes the application instance as its context, and every accessor and alias goes through
 * getContext.
 */
package app.core;

import android.content.Context;

import com.ab.main.app.CxwkApplication;

/** The application context for resources and toasts, taken from the application at start-up. */
public final class AppContextHolder2 {
    public static Context context;

    private AppContextHolder2() {
    }

    public static void init() {
        context = CxwkApplication.instance;
    }

    public static Context getContext() {
        if (context == null) {
            // If the application instance is still null, context stays null and the next call
            // tries again. Callers such as getAppName then throw NullPointerException.
            init();
        }
        return context;
    }

    public static Context context() {
        return getContext();
    }

    public static Context get() {
        return getContext();
    }

    public static Context appContext() {
        return getContext();
    }

    public static String getAppName() {
        return getContext().getString(StringIds.app_name);
    }

    public static String appName() {
        return getAppName();
    }

    public static void check(String message, boolean condition) {
        // Throws IllegalStateException carrying the message when the condition is false, and
        // returns normally when it is true.
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
