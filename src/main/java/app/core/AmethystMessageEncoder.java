/*
 * Stateless holder of a single INSTANCE, created at class load.
 */
package app.core;

public final class AmethystMessageEncoder {
    public static final AmethystMessageEncoder INSTANCE = new AmethystMessageEncoder();
}
