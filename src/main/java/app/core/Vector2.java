/*
 * Mutable two-field holder, changed in place as the animation moves.
 */
package app.core;

/** A two-value animation vector (x/y or width/height). */
public final class Vector2 {
    public float v1;
    public float v2;

    public Vector2(float v1, float v2) {
        this.v1 = v1;
        this.v2 = v2;
    }
}
