/*
 * Exposes one shared instance through INSTANCE; the class holds no other state.
 */
package app.core;

public final class GeyserMessageEncoder {
    public static final GeyserMessageEncoder INSTANCE = new GeyserMessageEncoder();
}
