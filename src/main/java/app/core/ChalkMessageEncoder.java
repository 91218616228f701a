/*
 * Exposes one shared instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class ChalkMessageEncoder {
    public static final ChalkMessageEncoder INSTANCE = new ChalkMessageEncoder();
}
