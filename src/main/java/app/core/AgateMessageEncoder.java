/*
 * Stateless holder of one shared INSTANCE, created when the class loads.
 */
package app.core;

public final class AgateMessageEncoder {
    public static final AgateMessageEncoder INSTANCE = new AgateMessageEncoder();
}
