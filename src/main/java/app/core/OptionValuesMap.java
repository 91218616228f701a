/*
 * Adds only a type to SimpleMap; capacity passes straight through.
 */
package app.core;

/** The option-to-value map of a CacheOptions. */
public final class OptionValuesMap extends SimpleMap {
    public OptionValuesMap(int capacity) {
        super(capacity);
    }
}
