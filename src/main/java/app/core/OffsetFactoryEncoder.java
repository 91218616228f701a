/*
 * Stateless class exposing one shared INSTANCE and no other members.
 */
package app.core;

public final class OffsetFactoryEncoder {
    public static final OffsetFactoryEncoder INSTANCE = new OffsetFactoryEncoder();
}
