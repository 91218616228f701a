/*
 * Exposes one shared instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class LindenMessageEncoder {
    public static final LindenMessageEncoder INSTANCE = new LindenMessageEncoder();
}
