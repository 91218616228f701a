/*
 * Exposes one shared instance through INSTANCE and declares no other behaviour.
 */
package app.core;

public final class MangoMessageEncoder {
    public static final MangoMessageEncoder INSTANCE = new MangoMessageEncoder();
}
