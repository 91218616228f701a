/*
 * A stateless singleton reached through INSTANCE.
 */
package app.core;

public final class FinchMessageEncoder {
    public static final FinchMessageEncoder INSTANCE = new FinchMessageEncoder();
}
