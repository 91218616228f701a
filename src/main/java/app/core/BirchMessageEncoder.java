/*
 * Holds the single shared BirchMessageEncoder instance and nothing else.
 */
package app.core;

public final class BirchMessageEncoder {
    public static final BirchMessageEncoder INSTANCE = new BirchMessageEncoder();
}
