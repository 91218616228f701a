/*
 * Stateless type whose only member is the shared INSTANCE singleton.
 */
package app.core;

public final class CraneMessageEncoder {
    public static final CraneMessageEncoder INSTANCE = new CraneMessageEncoder();
}
