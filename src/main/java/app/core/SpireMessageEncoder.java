/*
 * Exposes one shared instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class SpireMessageEncoder {
    public static final SpireMessageEncoder INSTANCE = new SpireMessageEncoder();
}
