/*
 * Keeps a single shared instance in INSTANCE and has no state.
 */
package app.core;

public final class EagleMessageEncoder {
    public static final EagleMessageEncoder INSTANCE = new EagleMessageEncoder();
}
