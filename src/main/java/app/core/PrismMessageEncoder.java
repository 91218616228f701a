/*
 * A stateless class exposing one shared instance, created when the class loads.
 */
package app.core;

public final class PrismMessageEncoder {
    public static final PrismMessageEncoder INSTANCE = new PrismMessageEncoder();
}
