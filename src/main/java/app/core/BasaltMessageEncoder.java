/*
 * Holds the single shared BasaltMessageEncoder instance and nothing else.
 */
package app.core;

public final class BasaltMessageEncoder {
    public static final BasaltMessageEncoder INSTANCE = new BasaltMessageEncoder();
}
