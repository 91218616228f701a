/*
 * Holds one shared encoder in INSTANCE and declares nothing else.
 */
package app.core;

public final class BoltMessageEncoder {
    public static final BoltMessageEncoder INSTANCE = new BoltMessageEncoder();
}
