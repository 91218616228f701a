/*
 * Exposes one shared instance as INSTANCE and declares nothing else.
 */
package app.core;

public final class PeakMessageEncoder {
    public static final PeakMessageEncoder INSTANCE = new PeakMessageEncoder();
}
