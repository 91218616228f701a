/*
 * Exposes one shared instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class LanternMessageEncoder {
    public static final LanternMessageEncoder INSTANCE = new LanternMessageEncoder();
}
