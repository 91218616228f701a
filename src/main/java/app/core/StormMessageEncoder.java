/*
 * Exposes one shared instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class StormMessageEncoder {
    public static final StormMessageEncoder INSTANCE = new StormMessageEncoder();
}
