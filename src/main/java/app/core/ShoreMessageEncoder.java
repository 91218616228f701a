/*
 * INSTANCE is one stateless encoder, made when the class initialises.
 */
package app.core;

public final class ShoreMessageEncoder {
    public static final ShoreMessageEncoder INSTANCE = new ShoreMessageEncoder();
}
