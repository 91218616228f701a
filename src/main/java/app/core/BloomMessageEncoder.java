/*
 * Holds one shared encoder in INSTANCE and declares nothing else.
 */
package app.core;

public final class BloomMessageEncoder {
    public static final BloomMessageEncoder INSTANCE = new BloomMessageEncoder();
}
