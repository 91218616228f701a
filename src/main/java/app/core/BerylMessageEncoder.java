/*
 * Holds the single shared BerylMessageEncoder instance and nothing else.
 */
package app.core;

public final class BerylMessageEncoder {
    public static final BerylMessageEncoder INSTANCE = new BerylMessageEncoder();
}
