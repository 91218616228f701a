/*
 * Exposes one shared instance through INSTANCE and declares no other behaviour.
 */
package app.core;

public final class MantisMessageEncoder {
    public static final MantisMessageEncoder INSTANCE = new MantisMessageEncoder();
}
