/*
 * Has only the shared INSTANCE and no other members.
 */
package app.core;

public final class JadeMessageEncoder {
    public static final JadeMessageEncoder INSTANCE = new JadeMessageEncoder();
}
