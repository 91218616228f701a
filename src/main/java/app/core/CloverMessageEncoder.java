/*
 * Exposes one shared instance, INSTANCE, of a class with no other members.
 */
package app.core;

public final class CloverMessageEncoder {
    public static final CloverMessageEncoder INSTANCE = new CloverMessageEncoder();
}
