/*
 * Has only the shared INSTANCE and no other members.
 */
package app.core;

public final class LagoonMessageEncoder {
    public static final LagoonMessageEncoder INSTANCE = new LagoonMessageEncoder();
}
