/*
 * Stateless type whose only member is the shared INSTANCE singleton.
 */
package app.core;

public final class DahliaMessageEncoder {
    public static final DahliaMessageEncoder INSTANCE = new DahliaMessageEncoder();
}
