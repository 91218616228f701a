/*
 * Exposes one shared instance as INSTANCE and declares nothing else.
 */
package app.core;

public final class PcmSpeedPipelinesEncoder {
    public static final PcmSpeedPipelinesEncoder INSTANCE = new PcmSpeedPipelinesEncoder();
}
