/*
 * Stateless class exposing one shared INSTANCE and no other members.
 */
package app.core;

public final class OrbitMessageEncoder {
    public static final OrbitMessageEncoder INSTANCE = new OrbitMessageEncoder();
}
