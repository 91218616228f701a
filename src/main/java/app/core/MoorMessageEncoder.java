/*
 * Exposes one shared encoder through INSTANCE and has no other members.
 */
package app.core;

public final class MoorMessageEncoder {
    public static final MoorMessageEncoder INSTANCE = new MoorMessageEncoder();
}
