/*
 * Exposes one shared instance through INSTANCE; the class holds no other state.
 */
package app.core;

public final class GeometryUtilEncoder {
    public static final GeometryUtilEncoder INSTANCE = new GeometryUtilEncoder();
}
