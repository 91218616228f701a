/*
 * Holds one shared encoder in INSTANCE and declares nothing else.
 */
package app.core;

public final class BreezeMessageEncoder {
    public static final BreezeMessageEncoder INSTANCE = new BreezeMessageEncoder();
}
