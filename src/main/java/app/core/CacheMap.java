/*
 * A Map that also carries MapMarker and exposes a SnapshotState through getSnapshot.
 */
package app.core;

import java.util.Map;

public interface CacheMap extends Map, MapMarker {
    public abstract SnapshotState getSnapshot();
}
