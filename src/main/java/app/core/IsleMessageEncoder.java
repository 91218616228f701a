/*
 * Has only the shared INSTANCE and no other members.
 */
package app.core;

public final class IsleMessageEncoder {
    public static final IsleMessageEncoder INSTANCE = new IsleMessageEncoder();
}
