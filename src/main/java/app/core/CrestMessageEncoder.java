/*
 * Stateless type whose only member is the shared INSTANCE singleton.
 */
package app.core;

public final class CrestMessageEncoder {
    public static final CrestMessageEncoder INSTANCE = new CrestMessageEncoder();
}
