/*
 * INSTANCE is created once at class load; the encoder declares no methods.
 */
package app.core;

public final class RowanMessageEncoder {
    public static final RowanMessageEncoder INSTANCE = new RowanMessageEncoder();
}
