/*
 * Holds one eagerly built INSTANCE and declares no methods of its own.
 */
package app.core;

public final class RushMessageEncoder {
    public static final RushMessageEncoder INSTANCE = new RushMessageEncoder();
}
