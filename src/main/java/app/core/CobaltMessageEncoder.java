/*
 * Exposes one shared instance, INSTANCE, of a class with no other members.
 */
package app.core;

public final class CobaltMessageEncoder {
    public static final CobaltMessageEncoder INSTANCE = new CobaltMessageEncoder();
}
