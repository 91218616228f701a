/*
 * A stateless class whose single shared instance is reached through INSTANCE.
 */
package app.core;

public final class QuartzMessageEncoder {
    public static final QuartzMessageEncoder INSTANCE = new QuartzMessageEncoder();
}
