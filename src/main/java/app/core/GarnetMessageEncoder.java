/*
 * Exposes one shared instance through INSTANCE; the class holds no other state.
 */
package app.core;

public final class GarnetMessageEncoder {
    public static final GarnetMessageEncoder INSTANCE = new GarnetMessageEncoder();
}
