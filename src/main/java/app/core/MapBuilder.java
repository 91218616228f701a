/*
 * Builds on ImmutableMapBuilder2; the constructor passes the map on and leaves owner null until it
 * is set.
 */
package app.core;

/** Builder over a typed persistent map; {@code owner} is the map it started from. */
public final class MapBuilder extends ImmutableMapBuilder2 implements EntrySet {
    public TypedPersistentMap owner;

    public MapBuilder(TypedPersistentMap map) {
        super(map);
    }
}
