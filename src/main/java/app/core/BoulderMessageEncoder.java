/*
 * Holds one shared encoder in INSTANCE and declares nothing else.
 */
package app.core;

public final class BoulderMessageEncoder {
    public static final BoulderMessageEncoder INSTANCE = new BoulderMessageEncoder();
}
