/*
 * Adds only the public map field to AbstractMapWrapper; the field is null until its creator
 * assigns it.
 */
package app.core;

import java.util.Map;

/**
 * A multimap: each key of map holds the collection of its values. Its creator sets map; the map
 * view and key set are cached by AbstractMapWrapper.
 */
public final class MapDelegate extends AbstractMapWrapper {
    public Map map;
}
