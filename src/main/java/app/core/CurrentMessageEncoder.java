/*
 * Stateless type whose only member is the shared INSTANCE singleton.
 */
package app.core;

public final class CurrentMessageEncoder {
    public static final CurrentMessageEncoder INSTANCE = new CurrentMessageEncoder();
}
