/*
 * Weak keys let a marker's cached span be dropped once nothing else references the marker.
 */
package app.core;

import java.util.WeakHashMap;

/** One URLSpan per link marker, kept while the marker is referenced. */
public final class UrlSpanCache {
    public final WeakHashMap cache = new WeakHashMap();
}
