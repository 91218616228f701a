/*
 * Exposes one shared instance through INSTANCE and has no other members.
 */
package app.core;

public final class PetalMessageEncoder {
    public static final PetalMessageEncoder INSTANCE = new PetalMessageEncoder();
}
