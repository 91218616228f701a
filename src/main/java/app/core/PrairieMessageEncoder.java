/*
 * A stateless singleton whose only member is the shared INSTANCE.
 */
package app.core;

public final class PrairieMessageEncoder {
    public static final PrairieMessageEncoder INSTANCE = new PrairieMessageEncoder();
}
