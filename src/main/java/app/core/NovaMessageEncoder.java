/*
 * Exposes one shared instance through INSTANCE and has no other members.
 */
package app.core;

public final class NovaMessageEncoder {
    public static final NovaMessageEncoder INSTANCE = new NovaMessageEncoder();
}
