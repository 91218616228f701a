/*
 * Stateless singleton: callers share INSTANCE; the class has nothing else.
 */
package app.core;

public final class PoplarMessageEncoder {
    public static final PoplarMessageEncoder INSTANCE = new PoplarMessageEncoder();
}
