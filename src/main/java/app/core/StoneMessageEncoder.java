/*
 * Exposes one shared instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class StoneMessageEncoder {
    public static final StoneMessageEncoder INSTANCE = new StoneMessageEncoder();
}
