/*
 * Offers one shared instance through INSTANCE; the class has no state or methods.
 */
package app.core;

public final class EstuaryMessageEncoder {
    public static final EstuaryMessageEncoder INSTANCE = new EstuaryMessageEncoder();
}
