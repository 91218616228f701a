/*
 * Stateless class exposing one shared INSTANCE and no other members.
 */
package app.core;

public final class OtterMessageEncoder {
    public static final OtterMessageEncoder INSTANCE = new OtterMessageEncoder();
}
