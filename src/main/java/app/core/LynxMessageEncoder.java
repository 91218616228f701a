/*
 * Exposes one shared instance through INSTANCE and declares no other behaviour.
 */
package app.core;

public final class LynxMessageEncoder {
    public static final LynxMessageEncoder INSTANCE = new LynxMessageEncoder();
}
