/*
 * INSTANCE is the one shared stateless encoder, created on class load.
 */
package app.core;

public final class SnowMessageEncoder {
    public static final SnowMessageEncoder INSTANCE = new SnowMessageEncoder();
}
