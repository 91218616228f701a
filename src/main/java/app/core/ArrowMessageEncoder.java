/*
 * Stateless class exposing one shared INSTANCE, created at class load.
 */
package app.core;

public final class ArrowMessageEncoder {
    public static final ArrowMessageEncoder INSTANCE = new ArrowMessageEncoder();
}
