/*
 * Stateless class exposing one shared INSTANCE, created at class load.
 */
package app.core;

public final class AshMessageEncoder {
    public static final AshMessageEncoder INSTANCE = new AshMessageEncoder();
}
