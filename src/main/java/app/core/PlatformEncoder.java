/*
 * Exposes one shared instance through INSTANCE and has no other members.
 */
package app.core;

public final class PlatformEncoder {
    public static final PlatformEncoder INSTANCE = new PlatformEncoder();
}
