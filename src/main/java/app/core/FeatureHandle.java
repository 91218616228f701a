/*
 * Immutable value holding the name of one feature.
 */
package app.core;

/** Identifies a named feature that requests run under. */
public final class FeatureHandle {
    public final String name;

    public FeatureHandle(String name) {
        this.name = name;
    }
}
