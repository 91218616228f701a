/*
 * Holds one shared encoder in INSTANCE and declares nothing else.
 */
package app.core;

public final class BlossomMessageEncoder {
    public static final BlossomMessageEncoder INSTANCE = new BlossomMessageEncoder();
}
