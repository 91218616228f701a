/*
 * A stateless singleton: INSTANCE is created when the class loads and has no members.
 */
package app.core;

public final class ReedMessageEncoder {
    public static final ReedMessageEncoder INSTANCE = new ReedMessageEncoder();
}
