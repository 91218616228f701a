/*
 * Exposes one shared instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class LilyMessageEncoder {
    public static final LilyMessageEncoder INSTANCE = new LilyMessageEncoder();
}
