/*
 * Offers one shared INSTANCE of a class with no state or methods.
 */
package app.core;

public final class CopperMessageEncoder {
    public static final CopperMessageEncoder INSTANCE = new CopperMessageEncoder();
}
