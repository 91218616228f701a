/*
 * Exposes one shared encoder through INSTANCE and has no other members.
 */
package app.core;

public final class MintMessageEncoder {
    public static final MintMessageEncoder INSTANCE = new MintMessageEncoder();
}
