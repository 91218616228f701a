/*
 * A single shared instance in INSTANCE; the class holds no state.
 */
package app.core;

public final class EchoMessageEncoder {
    public static final EchoMessageEncoder INSTANCE = new EchoMessageEncoder();
}
