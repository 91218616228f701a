/*
 * Forwards to Kotlin's setOf; of and setOf make the same call, and build returns its argument
 * unchanged.
 */
package app.core;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Read-only sets in the manner of Kotlin's setOf (insertion order kept). */
public final class SetFactory {
    private SetFactory() {
    }

    @SafeVarargs
    public static <T> Set<T> of(T... elements) {
        // Duplicates collapse to their first occurrence, so of(a, b, a) gives [a, b]; no arguments
        // give an empty set.
        return SetsKt.setOf(elements);
    }

    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return SetsKt.setOf(elements);
    }

    /** Finishes a set filled while building: it is handed back as it is. */
    public static InvalidatedTableSet build(InvalidatedTableSet set) {
        return set;
    }
}
