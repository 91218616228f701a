/*
 * Provides one shared encoder instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class FeatherMessageEncoder {
    public static final FeatherMessageEncoder INSTANCE = new FeatherMessageEncoder();
}
