/*
 * Eagerly created singleton: INSTANCE exists from class load and declares nothing further.
 */
package app.core;

public final class RiverMessageEncoder {
    public static final RiverMessageEncoder INSTANCE = new RiverMessageEncoder();
}
