/*
 * app returns the process-wide application context from AppContextHolder2 on every call.
 */
package app.core;

import android.content.Context;

/** The application context, for resources and system services. */
public final class Contexts {
    private Contexts() {
    }

    public static Context app() {
        return AppContextHolder2.get();
    }
}
