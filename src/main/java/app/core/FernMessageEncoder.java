/*
 * Provides one shared encoder instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class FernMessageEncoder {
    public static final FernMessageEncoder INSTANCE = new FernMessageEncoder();
}
