/*
 * A stateless singleton: callers share INSTANCE, and there is nothing else here.
 */
package app.core;

public final class PlumeMessageEncoder {
    public static final PlumeMessageEncoder INSTANCE = new PlumeMessageEncoder();
}
