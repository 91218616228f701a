/*
 * Stateless class exposing one shared INSTANCE, made when the class loads.
 */
package app.core;

public final class AmberMessageEncoder {
    public static final AmberMessageEncoder INSTANCE = new AmberMessageEncoder();
}
