/*
 * Declares adding and removing TrimMemoryListener instances. When listeners are notified is left
 * to the implementations.
 */
package app.core;

public interface TrimMemoryRegistry {
    void addOnTrimMemoryListener(TrimMemoryListener trimMemoryListener);

    void removeOnTrimMemoryListener(TrimMemoryListener trimMemoryListener);
}
