/*
 * Offers one eagerly created, stateless shared instance through INSTANCE.
 */
package app.core;

public final class FogMessageEncoder {
    public static final FogMessageEncoder INSTANCE = new FogMessageEncoder();
}
