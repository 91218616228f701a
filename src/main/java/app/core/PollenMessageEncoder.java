/*
 * Stateless singleton: all callers share INSTANCE, and nothing else is here.
 */
package app.core;

public final class PollenMessageEncoder {
    public static final PollenMessageEncoder INSTANCE = new PollenMessageEncoder();
}
