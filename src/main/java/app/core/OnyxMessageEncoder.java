/*
 * Stateless class exposing one shared INSTANCE and no other members.
 */
package app.core;

public final class OnyxMessageEncoder {
    public static final OnyxMessageEncoder INSTANCE = new OnyxMessageEncoder();
}
