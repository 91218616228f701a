/*
 * Exposes one shared instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class SpruceMessageEncoder {
    public static final SpruceMessageEncoder INSTANCE = new SpruceMessageEncoder();
}
