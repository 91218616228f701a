/*
 * Holds one static raw LinkedHashMap, so events iterate in insertion order; the map has no locking
 * of its own.
 */
package app.core;

import java.util.LinkedHashMap;

/** Debug trace of media pipeline events by name; cleared (under the class lock) when an export starts. */
public final class TraceLog {
    public static final LinkedHashMap events = new LinkedHashMap();

    private TraceLog() {
    }
}
