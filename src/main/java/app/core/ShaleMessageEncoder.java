/*
 * A stateless type reached through its single shared INSTANCE.
 */
package app.core;

public final class ShaleMessageEncoder {
    public static final ShaleMessageEncoder INSTANCE = new ShaleMessageEncoder();
}
