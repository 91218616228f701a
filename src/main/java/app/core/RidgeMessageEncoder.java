/*
 * Singleton holder: INSTANCE is created eagerly at class load, with no declared behaviour.
 */
package app.core;

public final class RidgeMessageEncoder {
    public static final RidgeMessageEncoder INSTANCE = new RidgeMessageEncoder();
}
