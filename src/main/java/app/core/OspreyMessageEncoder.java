/*
 * Stateless class exposing one shared INSTANCE and no other members.
 */
package app.core;

public final class OspreyMessageEncoder {
    public static final OspreyMessageEncoder INSTANCE = new OspreyMessageEncoder();
}
