/*
 * Has only the shared INSTANCE and no other members.
 */
package app.core;

public final class IvyMessageEncoder {
    public static final IvyMessageEncoder INSTANCE = new IvyMessageEncoder();
}
