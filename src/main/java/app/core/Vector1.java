/*
 * Mutable one-field holder, changed in place while an animation runs.
 */
package app.core;

/** A one-value animation vector. */
public final class Vector1 {
    public float value;

    public Vector1(float value) {
        this.value = value;
    }
}
