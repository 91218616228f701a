/*
 * Stateless type whose only member is the shared INSTANCE singleton.
 */
package app.core;

public final class DaisyMessageEncoder {
    public static final DaisyMessageEncoder INSTANCE = new DaisyMessageEncoder();
}
