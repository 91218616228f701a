/*
 * Provides one shared encoder instance through INSTANCE; it holds no state.
 */
package app.core;

public final class CometMessageEncoder {
    public static final CometMessageEncoder INSTANCE = new CometMessageEncoder();
}
