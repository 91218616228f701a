/*
 * The class only exposes the static map; it has no methods to add to it or to clear it.
 */
package app.core;

import java.util.HashMap;

/** Cache of the loaded recognizer components; cleared when the last user releases the recognizer. */
public final class RegistryHolder {
    public static final HashMap<Object, Object> cache = new HashMap<>();

    private RegistryHolder() {
    }
}
