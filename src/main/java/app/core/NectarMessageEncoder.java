/*
 * Exposes one shared instance through INSTANCE and has no other members.
 */
package app.core;

public final class NectarMessageEncoder {
    public static final NectarMessageEncoder INSTANCE = new NectarMessageEncoder();
}
