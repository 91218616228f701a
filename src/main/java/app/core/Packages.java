/*
 * from falls back to the given context when the application context is null, so context is
 * non-null for any non-null argument.
 */
package app.core;

import android.content.Context;

/** Gives package manager lookups the application context of any context. */
public final class Packages {
    public final Context context;

    private Packages(Context context) {
        this.context = context;
    }

    public static Packages from(Context context) {
        Context app = context.getApplicationContext();
        return new Packages(app != null ? app : context);
    }
}
