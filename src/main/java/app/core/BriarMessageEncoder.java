/*
 * Holds one shared encoder in INSTANCE and declares nothing else.
 */
package app.core;

public final class BriarMessageEncoder {
    public static final BriarMessageEncoder INSTANCE = new BriarMessageEncoder();
}
