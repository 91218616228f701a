/*
 * Holds the map it was created from in a final field, and nothing else.
 */
package app.core;

/** Mutable builder started from a persistent map; map is the map it was made from. */
public class ImmutableMapBuilder2 {
    public final Object map;

    public ImmutableMapBuilder2(Object map) {
        this.map = map;
    }
}
