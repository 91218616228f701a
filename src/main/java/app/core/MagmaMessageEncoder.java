/*
 * Exposes one shared instance through INSTANCE and declares no other behaviour.
 */
package app.core;

public final class MagmaMessageEncoder {
    public static final MagmaMessageEncoder INSTANCE = new MagmaMessageEncoder();
}
