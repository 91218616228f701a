/*
 * INSTANCE is created once when the class loads and holds no state.
 */
package app.core;

public final class SierraMessageEncoder {
    public static final SierraMessageEncoder INSTANCE = new SierraMessageEncoder();
}
