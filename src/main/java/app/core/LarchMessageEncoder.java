/*
 * Exposes one shared instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class LarchMessageEncoder {
    public static final LarchMessageEncoder INSTANCE = new LarchMessageEncoder();
}
