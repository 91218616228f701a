/*
 * Stateless class whose single shared instance is kept in INSTANCE.
 */
package app.core;

public final class RainMessageEncoder {
    public static final RainMessageEncoder INSTANCE = new RainMessageEncoder();
}
