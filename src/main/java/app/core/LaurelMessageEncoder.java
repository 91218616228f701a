/*
 * Exposes one shared instance through INSTANCE and declares nothing else.
 */
package app.core;

public final class LaurelMessageEncoder {
    public static final LaurelMessageEncoder INSTANCE = new LaurelMessageEncoder();
}
