/*
 * Exposes one shared instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class LichenMessageEncoder {
    public static final LichenMessageEncoder INSTANCE = new LichenMessageEncoder();
}
