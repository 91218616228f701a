/*
 * Switches any context to the application context, so an activity context still yields the
 * application's component through EntryPointAccessor.
 */
package app.core;

import android.content.Context;

/** The application's dependency component, to be cast to the wanted entry point. */
public final class EntryPointLookup {
    private EntryPointLookup() {
    }

    public static Object get(Context context, Class<?> entryPoint) {
        return EntryPointAccessor.get(entryPoint, context.getApplicationContext());
    }
}
