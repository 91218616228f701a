/*
 * Exposes one shared instance through INSTANCE and has no other members.
 */
package app.core;

public final class OakMessageEncoder {
    public static final OakMessageEncoder INSTANCE = new OakMessageEncoder();
}
