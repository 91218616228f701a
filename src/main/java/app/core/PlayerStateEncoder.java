/*
 * Holds one shared INSTANCE; the class has no state or methods.
 */
package app.core;

public final class PlayerStateEncoder {
    public static final PlayerStateEncoder INSTANCE = new PlayerStateEncoder();
}
