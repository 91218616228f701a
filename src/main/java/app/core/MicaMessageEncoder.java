/*
 * The shared INSTANCE is created when the class is initialized; the class has no state or methods.
 */
package app.core;

public final class MicaMessageEncoder {
    public static final MicaMessageEncoder INSTANCE = new MicaMessageEncoder();
}
