/*
 * Holds two fixed group keys for composition-local scopes, created once when the class loads.
 * report passes a value through, or throws when it is null.
 */
package app.core;

import androidx.compose.runtime.OpaqueKey;

/** Group keys of the composition-local scopes, and the non-null check of reported results. */
public final class Errors {
    public static final Object LOCAL_KEY = new OpaqueKey("compositionLocalMap");
    public static final Object PROVIDER_KEY = new OpaqueKey("providerValues");

    private Errors() {
    }

    public static <T> T report(T value) {
        // Returning the value lets a caller check it and use it in one expression.
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
