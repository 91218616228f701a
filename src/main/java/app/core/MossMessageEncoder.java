/*
 * Exposes one shared encoder through INSTANCE and has no other members.
 */
package app.core;

public final class MossMessageEncoder {
    public static final MossMessageEncoder INSTANCE = new MossMessageEncoder();
}
