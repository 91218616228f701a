/*
 * createObserverSet returns a new, empty set on each call, typed as Object.
 */
package app.core;

/** Supplies a new, empty set (e.g. for observers). */
public interface SetSupplier {
    Object createObserverSet();
}
