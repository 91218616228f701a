/*
 * Holds a shared, process-wide set of registered file paths.
 */
package app.core;

import java.util.Collections;
import java.util.Set;

/** Files registered while an export runs (none until one starts). */
public final class FileRegistry {
    /**
     * Collections.emptySet is immutable, so trying to add to ENTRIES throws
     * UnsupportedOperationException.
     */
    public static final Set<String> ENTRIES = Collections.emptySet();

    private FileRegistry() {
    }
}
