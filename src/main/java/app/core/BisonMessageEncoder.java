/*
 * Holds the single shared BisonMessageEncoder instance and nothing else.
 */
package app.core;

public final class BisonMessageEncoder {
    public static final BisonMessageEncoder INSTANCE = new BisonMessageEncoder();
}
