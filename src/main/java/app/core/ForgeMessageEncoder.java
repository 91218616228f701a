/*
 * Exposes one shared instance through INSTANCE; the class holds no other state.
 */
package app.core;

public final class ForgeMessageEncoder {
    public static final ForgeMessageEncoder INSTANCE = new ForgeMessageEncoder();
}
