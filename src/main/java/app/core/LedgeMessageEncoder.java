/*
 * Exposes one shared instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class LedgeMessageEncoder {
    public static final LedgeMessageEncoder INSTANCE = new LedgeMessageEncoder();
}
