/*
 * Exposes one shared encoder through INSTANCE and has no other members.
 */
package app.core;

public final class MistMessageEncoder {
    public static final MistMessageEncoder INSTANCE = new MistMessageEncoder();
}
