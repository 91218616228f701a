/*
 * Boxes one mutable float so a lambda and its caller share updates.
 */
package app.core;

/** A mutable float shared with a lambda (kotlin Ref.FloatRef). */
public final class FloatRef {
    public float value;
}
