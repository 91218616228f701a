/*
 * Offers one shared INSTANCE of a class with no state or methods.
 */
package app.core;

public final class CoralMessageEncoder {
    public static final CoralMessageEncoder INSTANCE = new CoralMessageEncoder();
}
