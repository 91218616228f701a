/*
 * Caches one FeatureHandle per name in a concurrent map.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

/** One shared FeatureHandle per feature name. */
public final class FeatureHandles {
    private static final ConcurrentHashMap<String, FeatureHandle> HANDLES = new ConcurrentHashMap<>();

    private FeatureHandles() {
    }

    public static FeatureHandle forName(String name) {
        // With computeIfAbsent, concurrent callers passing the same name get the same instance.
        return HANDLES.computeIfAbsent(name, FeatureHandle::new);
    }
}
