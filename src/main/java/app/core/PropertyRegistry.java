/*
 * A fixed six-slot array whose entries start as null and are indexed by property number.
 */
package app.core;

import kotlin.reflect.KProperty;

/** The delegated semantics properties, by index (entry 5 is {@link PropertyKeys#controller}). */
public final class PropertyRegistry {
    public static final KProperty[] entries = new KProperty[6];

    private PropertyRegistry() {
    }
}
