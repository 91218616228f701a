/*
 * Exposes one shared instance through INSTANCE; the class declares no state or methods.
 */
package app.core;

public final class MathUtilsEncoder {
    public static final MathUtilsEncoder INSTANCE = new MathUtilsEncoder();
}
