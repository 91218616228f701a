/*
 * Has only the shared INSTANCE and no other members.
 */
package app.core;

public final class KnollMessageEncoder {
    public static final KnollMessageEncoder INSTANCE = new KnollMessageEncoder();
}
