/*
 * Exposes one shared instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class StreamCopyGateEncoder {
    public static final StreamCopyGateEncoder INSTANCE = new StreamCopyGateEncoder();
}
