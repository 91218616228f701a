/*
 * Exposes one shared instance through INSTANCE and declares no other behaviour.
 */
package app.core;

public final class MarbleMessageEncoder {
    public static final MarbleMessageEncoder INSTANCE = new MarbleMessageEncoder();
}
