/*
 * Holds one shared encoder in INSTANCE and declares nothing else.
 */
package app.core;

public final class BrackenMessageEncoder {
    public static final BrackenMessageEncoder INSTANCE = new BrackenMessageEncoder();
}
