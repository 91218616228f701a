/*
 * Exposes one shared instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class StreamMessageEncoder {
    public static final StreamMessageEncoder INSTANCE = new StreamMessageEncoder();
}
