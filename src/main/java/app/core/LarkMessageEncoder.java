/*
 * Exposes one shared instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class LarkMessageEncoder {
    public static final LarkMessageEncoder INSTANCE = new LarkMessageEncoder();
}
