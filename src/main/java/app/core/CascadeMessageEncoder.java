/*
 * Exposes one shared instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class CascadeMessageEncoder {
    public static final CascadeMessageEncoder INSTANCE = new CascadeMessageEncoder();
}
