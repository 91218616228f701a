/*
 * A stateless type reached through its single shared INSTANCE.
 */
package app.core;

public final class ShadowMessageEncoder {
    public static final ShadowMessageEncoder INSTANCE = new ShadowMessageEncoder();
}
