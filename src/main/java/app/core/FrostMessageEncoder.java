/*
 * Exposes one shared instance through INSTANCE; the class holds no other state.
 */
package app.core;

public final class FrostMessageEncoder {
    public static final FrostMessageEncoder INSTANCE = new FrostMessageEncoder();
}
