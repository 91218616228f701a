/*
 * Stateless class exposing one shared INSTANCE, created at class load.
 */
package app.core;

public final class AtlasMessageEncoder {
    public static final AtlasMessageEncoder INSTANCE = new AtlasMessageEncoder();
}
