/*
 * Exposes one shared INSTANCE and declares no other members.
 */
package app.core;

public final class DeltaMessageEncoder {
    public static final DeltaMessageEncoder INSTANCE = new DeltaMessageEncoder();
}
