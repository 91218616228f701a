/*
 * Exposes one shared instance through INSTANCE and has no other members.
 */
package app.core;

public final class OasisMessageEncoder {
    public static final OasisMessageEncoder INSTANCE = new OasisMessageEncoder();
}
