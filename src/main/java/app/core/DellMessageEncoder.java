/*
 * Exposes one shared INSTANCE and declares no other members.
 */
package app.core;

public final class DellMessageEncoder {
    public static final DellMessageEncoder INSTANCE = new DellMessageEncoder();
}
