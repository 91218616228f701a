/*
 * Stateless class exposing one shared INSTANCE, created at class load.
 */
package app.core;

public final class AspenMessageEncoder {
    public static final AspenMessageEncoder INSTANCE = new AspenMessageEncoder();
}
