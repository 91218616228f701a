/*
 * Exposes one shared instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class LavaMessageEncoder {
    public static final LavaMessageEncoder INSTANCE = new LavaMessageEncoder();
}
