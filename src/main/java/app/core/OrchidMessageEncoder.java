/*
 * Stateless class exposing one shared INSTANCE and no other members.
 */
package app.core;

public final class OrchidMessageEncoder {
    public static final OrchidMessageEncoder INSTANCE = new OrchidMessageEncoder();
}
