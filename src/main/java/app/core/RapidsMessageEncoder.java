/*
 * Stateless class whose single shared instance is kept in INSTANCE.
 */
package app.core;

public final class RapidsMessageEncoder {
    public static final RapidsMessageEncoder INSTANCE = new RapidsMessageEncoder();
}
