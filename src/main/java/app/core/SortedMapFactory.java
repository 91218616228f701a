/*
 * Supplies TreeMaps ordered by the comparator given at construction. A null comparator gives
 * natural key order.
 */
package app.core;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public final class SortedMapFactory extends MapFactory {
    public final Comparator comparator;

    public SortedMapFactory(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override // app.core.MapFactory
    public final Map createMap() {
        return new TreeMap<Object, Object>(this.comparator);
    }
}
