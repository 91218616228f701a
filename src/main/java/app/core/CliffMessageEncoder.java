/*
 * Exposes one shared instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class CliffMessageEncoder {
    public static final CliffMessageEncoder INSTANCE = new CliffMessageEncoder();
}
