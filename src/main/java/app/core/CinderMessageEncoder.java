/*
 * Exposes one shared instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class CinderMessageEncoder {
    public static final CinderMessageEncoder INSTANCE = new CinderMessageEncoder();
}
