/*
 * Holds one shared encoder in INSTANCE and declares nothing else.
 */
package app.core;

public final class BrambleMessageEncoder {
    public static final BrambleMessageEncoder INSTANCE = new BrambleMessageEncoder();
}
