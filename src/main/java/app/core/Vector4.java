/*
 * Mutable four-field holder; the fields are written in place, so one instance can be reused across
 * animation frames.
 */
package app.core;

/** A four-value animation vector (a rectangle's left, top, right, bottom). */
public final class Vector4 {
    public float v1;
    public float v2;
    public float v3;
    public float v4;

    public Vector4(float v1, float v2, float v3, float v4) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
    }
}
