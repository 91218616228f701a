/*
 * Exposes one shared instance through INSTANCE; the class holds no other state.
 */
package app.core;

public final class GaleMessageEncoder {
    public static final GaleMessageEncoder INSTANCE = new GaleMessageEncoder();
}
