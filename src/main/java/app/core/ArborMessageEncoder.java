/*
 * Stateless class exposing one shared INSTANCE, created at class load.
 */
package app.core;

public final class ArborMessageEncoder {
    public static final ArborMessageEncoder INSTANCE = new ArborMessageEncoder();
}
