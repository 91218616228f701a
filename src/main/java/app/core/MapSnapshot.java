/*
 * Captures the four maps of a ToolbarBinding at construction time.
 */
package app.core;

import java.util.HashMap;

/** Copies of the four maps held by a {@link ToolbarBinding}. */
public final class MapSnapshot {
    public final java.util.HashMap nameMap;
    public final java.util.HashMap typeMap;
    public final java.util.HashMap valueMap;
    public final java.util.HashMap aliasMap;

    /**
     * Each copy is shallow: later changes to the owner's maps do not reach the snapshot, but the
     * keys and values are shared. Each owner field must be a non-null HashMap, or the cast or the
     * copy throws.
     */
    public MapSnapshot(ToolbarBinding owner) {
        this.nameMap = new java.util.HashMap((HashMap) owner.nameMap);
        this.typeMap = new java.util.HashMap((HashMap) owner.typeMap);
        this.valueMap = new java.util.HashMap((HashMap) owner.valueMap);
        this.aliasMap = new java.util.HashMap((HashMap) owner.aliasMap);
    }
}
