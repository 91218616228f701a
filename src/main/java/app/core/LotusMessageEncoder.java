/*
 * Exposes one shared instance through INSTANCE and declares no other behaviour.
 */
package app.core;

public final class LotusMessageEncoder {
    public static final LotusMessageEncoder INSTANCE = new LotusMessageEncoder();
}
