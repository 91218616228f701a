/*
 * Exposes one shared instance through INSTANCE and has no other members.
 */
package app.core;

public final class PineMessageEncoder {
    public static final PineMessageEncoder INSTANCE = new PineMessageEncoder();
}
