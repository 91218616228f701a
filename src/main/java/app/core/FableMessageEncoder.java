/*
 * Provides one shared encoder instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class FableMessageEncoder {
    public static final FableMessageEncoder INSTANCE = new FableMessageEncoder();
}
