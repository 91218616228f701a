/*
 * Stateless class exposing one shared INSTANCE and no other members.
 */
package app.core;

public final class OrioleMessageEncoder {
    public static final OrioleMessageEncoder INSTANCE = new OrioleMessageEncoder();
}
