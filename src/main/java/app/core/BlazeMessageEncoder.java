/*
 * Holds one shared encoder in INSTANCE and declares nothing else.
 */
package app.core;

public final class BlazeMessageEncoder {
    public static final BlazeMessageEncoder INSTANCE = new BlazeMessageEncoder();
}
