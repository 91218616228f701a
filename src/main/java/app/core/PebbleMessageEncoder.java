/*
 * Exposes one shared instance as INSTANCE and declares nothing else.
 */
package app.core;

public final class PebbleMessageEncoder {
    public static final PebbleMessageEncoder INSTANCE = new PebbleMessageEncoder();
}
