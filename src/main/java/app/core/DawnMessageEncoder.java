/*
 * Stateless type whose only member is the shared INSTANCE singleton.
 */
package app.core;

public final class DawnMessageEncoder {
    public static final DawnMessageEncoder INSTANCE = new DawnMessageEncoder();
}
