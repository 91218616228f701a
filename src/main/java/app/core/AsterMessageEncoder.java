/*
 * Stateless class exposing one shared INSTANCE, created at class load.
 */
package app.core;

public final class AsterMessageEncoder {
    public static final AsterMessageEncoder INSTANCE = new AsterMessageEncoder();
}
