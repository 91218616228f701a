/*
 * Stateless type whose only member is the shared INSTANCE singleton.
 */
package app.core;

public final class CoveMessageEncoder {
    public static final CoveMessageEncoder INSTANCE = new CoveMessageEncoder();
}
