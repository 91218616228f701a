/*
 * INSTANCE is built once when the class loads; the class adds no behaviour.
 */
package app.core;

public final class RobinMessageEncoder {
    public static final RobinMessageEncoder INSTANCE = new RobinMessageEncoder();
}
