/*
 * Provides one shared encoder instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class FalconMessageEncoder {
    public static final FalconMessageEncoder INSTANCE = new FalconMessageEncoder();
}
