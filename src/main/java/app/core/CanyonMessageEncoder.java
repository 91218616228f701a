/*
 * Keeps one shared instance in INSTANCE; the class has no state or methods.
 */
package app.core;

public final class CanyonMessageEncoder {
    public static final CanyonMessageEncoder INSTANCE = new CanyonMessageEncoder();
}
