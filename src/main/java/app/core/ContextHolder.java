/*
 * Keeps the context passed in as it is; getAppContext is static and reads the process-wide
 * application context, not the held one.
 */
package app.core;

import android.content.Context;

/** Holds a context; getAppContext returns the application's. */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public static Context getAppContext() {
        return AppContextHolder2.getContext();
    }
}
