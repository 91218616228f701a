/*
 * Stateless holder of one shared INSTANCE, built when the class loads.
 */
package app.core;

public final class AnchorMessageEncoder {
    public static final AnchorMessageEncoder INSTANCE = new AnchorMessageEncoder();
}
