/*
 * Mutable record with public fields and no methods; each use fills only the fields it needs and
 * leaves the rest at 0, false or null.
 */
package app.core;

/**
 * A keyed record kept in the app's lists and caches: a cache entry (key), a controller's session
 * entry (token; detached once removed) or a sortable file entry (name, path, priority, sequence).
 */
public final class Entry {
    public int key;
    public Object token;
    public boolean detached;
    public String name;
    public String path;
    public int priority;
    public int sequence;
}
