/*
 * Holds metadata for one named resource: label, creation time, mutable priority and last-access
 * time, flags, depth, chunk offsets and a sorted index.
 */
package app.core;

import java.util.TreeMap;

public final class ResourceRecord {
    public final String name;
    public final String label;
    public final long createdAt;
    public long lastAccess;
    public int priority;
    public final int flags;
    public final int depth;
    public final TreeMap index;

    public ResourceRecord(String name, String label, long createdAt,
                          int priority, int flags, int depth, int[] chunkIndices, TreeMap index) {
        this.name = name;
        this.label = label;
        this.createdAt = createdAt;
        // lastAccess always starts at 0, independent of createdAt.
        this.lastAccess = 0;
        this.priority = priority;
        this.flags = flags;
        this.depth = depth;
        // The caller's array is stored as is, so later changes to it show through here.
        this.offsets = chunkIndices;
        this.index = index;
    }

    public int[] offsets;
}
