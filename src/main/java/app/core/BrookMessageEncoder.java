/*
 * Holds one shared encoder in INSTANCE and declares nothing else.
 */
package app.core;

public final class BrookMessageEncoder {
    public static final BrookMessageEncoder INSTANCE = new BrookMessageEncoder();
}
