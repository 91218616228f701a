/*
 * Eager singleton: INSTANCE exists from class load, and the class adds no behaviour.
 */
package app.core;

public final class SandMessageEncoder {
    public static final SandMessageEncoder INSTANCE = new SandMessageEncoder();
}
