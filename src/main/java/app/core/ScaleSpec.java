/*
 * Immutable holder; factor is final and stored as given, with no range check.
 */
package app.core;

/** A horizontal text scale (1 = normal width). */
public final class ScaleSpec {
    public final float factor;

    public ScaleSpec(float factor) {
        this.factor = factor;
    }
}
