/*
 * Exposes one shared instance through INSTANCE and has no other members.
 */
package app.core;

public final class PlatformFloatUtilEncoder {
    public static final PlatformFloatUtilEncoder INSTANCE = new PlatformFloatUtilEncoder();
}
